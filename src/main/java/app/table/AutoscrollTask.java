/*
 * The tick of an AutoscrollHandler's timer: moves the handler's view by the latest offsets, which
 * the handler writes together with the mouse event that gave them, and repaints it.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

class AutoscrollTask implements ActionListener
{
    int dx;
    int dy;
    MouseEvent event;
    private final AutoscrollHandler handler;

    AutoscrollTask(AutoscrollHandler handler)
    {
        this.handler = handler;
    }

    public void actionPerformed(ActionEvent e)
    {
        GraphView view = (GraphView) handler.view;

        // a tick already queued when the handler was cleaned up
        if(view == null)
        {
            return;
        }

        Point2D p = view.getViewPoint();
        view.setViewPoint(p.getX() + dx, p.getY() + dy);
        view.updateView();
    }
}
