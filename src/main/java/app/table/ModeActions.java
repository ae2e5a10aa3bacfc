/*
 * Hands out the actions that align the selected nodes of a view (the given one, else the one the
 * event came from). A vertical action lines them up on one vertical line (the same x), the others
 * on one horizontal line (the same y); mode 0 puts them at the left or top edge of the selection's
 * bounding box, 1 at its centre, 2 at its right or bottom edge.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.Action;

import app.graph.NodeCursor;

public class ModeActions
{
    private final GraphView view;
    private final Action[] actions;

    public ModeActions(GraphView view)
    {
        this.view = view;
        actions = new Action[] {
                new ModeAction(this, "Align Left", true, (byte) 0),
                new ModeAction(this, "Align Center", true, (byte) 1),
                new ModeAction(this, "Align Right", true, (byte) 2),
                new ModeAction(this, "Align Top", false, (byte) 0),
                new ModeAction(this, "Align Middle", false, (byte) 1),
                new ModeAction(this, "Align Bottom", false, (byte) 2)};
    }

    public Action[] getActions()
    {
        return actions;
    }

    GraphView getTarget(ActionEvent event)
    {
        return ViewActions.viewOf(event, view);
    }

    void applyMode(GraphView target, boolean vertical, byte mode)
    {
        if(target == null)
        {
            return;
        }

        ViewGraph graph = target.getGraph();
        Rectangle2D box = graph.getBounds(graph.selectedNodes());

        for(NodeCursor nc = graph.selectedNodes(); nc.ok(); nc.next())
        {
            NodeRealizer r = graph.getRealizer(nc.node());

            // mode / 2 of the room left in the box: none, half or all of it
            if(vertical)
            {
                r.setLocation(box.getX() + (box.getWidth() - r.getWidth()) * mode / 2, r.getY());
            }
            else
            {
                r.setLocation(r.getX(), box.getY() + (box.getHeight() - r.getHeight()) * mode / 2);
            }
        }

        target.updateView();
    }
}
