/*
 * Adapts a ShapeRenderer to GraphRenderer by forwarding the shape query and node and edge painting
 * to it unchanged.
 */
package app.table;

import java.awt.Graphics2D;

import app.graph.Edge;
import app.graph.Node;

final class RendererBridge implements GraphRenderer {

    private final ShapeRenderer owner;

    private RendererBridge(ShapeRenderer renderer) {
        owner = renderer;
    }

    public ShapeInfo getShape() {
        return owner.getShape();
    }

    public void paintNode(Graphics2D graphics, Node node) {
        owner.paintNode(graphics, node);
    }

    public void paintEdge(Graphics2D graphics, Edge edge) {
        owner.paintEdge(graphics, edge);
    }

    /**
     * The entry point visible to the package; it delegates to the private constructor.
     */
    RendererBridge(ShapeRenderer renderer, BridgeAccess access) {
        this(renderer);
    }
}
