/*
 * Moves the selected nodes of a view with the mouse. startDrag notes where each of them lies and
 * adds itself and a MouseReleaseListener to the view; each drag moves them by the mouse's way from
 * the start point; endDrag keeps them there (true) or puts them back (false).
 */
package app.table;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.NodeCursor;

public class DragSupport extends MouseMode
{
    private final HashMap starts = new HashMap();
    private double startX;
    private double startY;
    private MouseReleaseListener releaseListener;

    public void startDrag(GraphView view, MouseEvent e)
    {
        endDrag(true);
        startX = view.toWorldX(e.getX());
        startY = view.toWorldY(e.getY());
        ViewGraph graph = view.getGraph();

        for(NodeCursor nc = graph.selectedNodes(); nc.ok(); nc.next())
        {
            NodeRealizer r = graph.getRealizer(nc.node());
            starts.put(r, new Point2D.Double(r.getX(), r.getY()));
        }

        view.addMouseMode(this);
        releaseListener = new MouseReleaseListener(this, view);
        view.addMouseMode(releaseListener);
    }

    public void mouseDragged(MouseEvent e)
    {
        GraphView graphView = (GraphView) view;
        moveBy(graphView.toWorldX(e.getX()) - startX, graphView.toWorldY(e.getY()) - startY);
        graphView.updateView();
    }

    private void moveBy(double dx, double dy)
    {
        for(Iterator it = starts.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            Point2D start = (Point2D) entry.getValue();
            ((NodeRealizer) entry.getKey()).setLocation(start.getX() + dx, start.getY() + dy);
        }
    }

    public void endDrag(boolean keep)
    {
        if(releaseListener == null)
        {
            return;
        }

        GraphView graphView = (GraphView) view;
        graphView.removeMouseMode(this);
        graphView.removeMouseMode(releaseListener);
        releaseListener = null;

        if(!keep)
        {
            moveBy(0, 0);
        }

        starts.clear();
        graphView.updateView();
    }
}
