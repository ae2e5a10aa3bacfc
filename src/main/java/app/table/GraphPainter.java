/*
 * Paints single nodes and edges through a GraphRenderer, and hands out its PaintBridge as the
 * LayerPainter that paints them by layer.
 */
package app.table;

import java.awt.Graphics2D;

import app.graph.Edge;
import app.graph.Node;

public class GraphPainter
{
    private final GraphRenderer renderer;

    public GraphPainter(GraphRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void paint(Graphics2D g, Node node)
    {
        renderer.paintNode(g, node);
    }

    public void paint(Graphics2D g, Edge edge)
    {
        renderer.paintEdge(g, edge);
    }

    LayerPainter createLayerPainter()
    {
        return new PaintBridge(this, null);
    }
}
