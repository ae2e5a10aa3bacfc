/*
 * Paints the nodes and edges of one graph: a node's realizer through a chain of renderers, an
 * edge's realizer directly. It hands itself out, through its RendererBridge, as the GraphRenderer
 * of a GraphPainter.
 */
package app.table;

import java.awt.Graphics2D;

import app.graph.Edge;
import app.graph.Node;

public class ShapeRenderer
{
    private final ViewGraph graph;
    private final DelegatingRenderer renderer;
    private final ShapeInfo shape;

    public ShapeRenderer(ViewGraph graph, DelegatingRenderer renderer, ShapeInfo shape)
    {
        this.graph = graph;
        this.renderer = renderer;
        this.shape = shape;
    }

    public ShapeInfo getShape()
    {
        return shape;
    }

    public void paintNode(Graphics2D g, Node node)
    {
        renderer.paintItem(g, graph.getRealizer(node));
    }

    public void paintEdge(Graphics2D g, Edge edge)
    {
        graph.getEdgeRealizer(edge).paint(g);
    }

    GraphPainter createPainter()
    {
        return new GraphPainter(new RendererBridge(this, null));
    }
}
