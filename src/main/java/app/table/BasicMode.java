/*
 * A mouse mode that selects with the mouse on the view its constructor adds it to. A press on a
 * node selects it, adding it to the selection when the flag is true and replacing the selection
 * when it is false; a press on empty space clears the selection.
 */
package app.table;

import java.awt.event.MouseEvent;

import app.graph.Node;
import app.graph.NodeCursor;

public class BasicMode extends MouseMode
{
    private final boolean adding;

    public BasicMode(GraphView view, boolean adding)
    {
        super(view);
        this.adding = adding;
        view.addMouseMode(this);
    }

    public void mousePressed(MouseEvent e)
    {
        GraphView graphView = (GraphView) view;
        ViewGraph graph = graphView.getGraph();
        double x = graphView.toWorldX(e.getX());
        double y = graphView.toWorldY(e.getY());
        Node hit = null;

        // the last node hit is the one painted on top
        for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            if(graph.getRealizer(nc.node()).contains(x, y))
            {
                hit = nc.node();
            }
        }

        if(hit == null || !adding)
        {
            graph.unselectAll();
        }

        if(hit != null)
        {
            graph.setSelected(hit, true);
        }

        graphView.updateView();
    }
}
