/*
 * Paints a graph: its edges, then its nodes in hierarchy order (a group before its children, which
 * lie on top), each node through this renderer's chain of DelegatingRenderers.
 */
package app.table;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;

import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeList;
import app.table.hierarchy.HierarchyManager;

public class DiagramRenderer extends DelegatingRenderer
{
    public DiagramRenderer(DelegatingRenderer renderer)
    {
        super(renderer);
    }

    public void paint(Graphics2D g, ViewGraph graph)
    {
        // A node goes through PaintBridge, GraphPainter, RendererBridge and ShapeRenderer to this
        // renderer's chain; an edge the same way to its realizer.
        LayerPainter painter =
                new ShapeRenderer(graph, this, null).createPainter().createLayerPainter();

        // The int is the layer: edges (0) lie under nodes (1).
        for(EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
        {
            painter.paintEdge(g, 0, ec.edge());
        }

        for(Iterator it = renderOrder(graph).iterator(); it.hasNext();)
        {
            painter.paintNode(g, 1, (Node) it.next());
        }
    }

    /**
     * The graph's nodes in hierarchy pre-order, or in graph order without a hierarchy.
     */
    private ArrayList renderOrder(ViewGraph graph)
    {
        HierarchyManager hierarchy = graph.getHierarchyManager();

        if(hierarchy == null)
        {
            return new NodeList(graph.nodes());
        }

        ArrayList order = new ArrayList();
        hierarchy.traverse(hierarchy.rootOf(graph), new RenderOrderCollector(this, order));
        return order;
    }
}
