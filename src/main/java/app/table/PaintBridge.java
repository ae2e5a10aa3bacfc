/*
 * Adapts a GraphPainter to LayerPainter by sending nodes and edges to the painter's paint
 * overloads.
 */
package app.table;

import java.awt.Graphics2D;

import app.graph.Edge;
import app.graph.Node;

final class PaintBridge implements LayerPainter {

    private final GraphPainter owner;

    private PaintBridge(GraphPainter painter) {
        owner = painter;
    }

    /**
     * The int argument is not passed on, so painting does not depend on it.
     */
    public void paintNode(Graphics2D graphics, int i, Node node) {
        owner.paint(graphics, node);
    }

    public void paintEdge(Graphics2D graphics, int i, Edge edge) {
        owner.paint(graphics, edge);
    }

    PaintBridge(GraphPainter painter, RenderOrderCollector collector) {
        this(painter);
    }
}
