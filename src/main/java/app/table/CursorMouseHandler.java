/*
 * Forwards mouse events to a component only where they land on a spot region. The owning
 * DragSwitchListener converts screen coordinates to world coordinates, and the region maps those
 * to a point in the component. When that mapping succeeds, the inherited dispatch delivers the
 * event at that point.
 */
package app.table;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

final class CursorMouseHandler extends MouseHandler
{
    private final SpotRegion target;

    private final DragSwitchListener this$0;

    CursorMouseHandler(DragSwitchListener dragswitchlistener, SpotRegion spotregion, JComponent jcomponent)
    {
        super(dragswitchlistener, jcomponent);
        this.this$0 = dragswitchlistener;
        target = spotregion;
    }

    public void handleMouse(MouseEvent mouseevent, int i)
    {
        Rectangle2D.Double double1 = new Rectangle2D.Double();
        target.copyBounds(double1);
        double d  = this$0.toWorldX(mouseevent.getX());
        double d1 = this$0.toWorldY(mouseevent.getY());
        Point point = new Point();
        // When locate fails the event is dropped without being passed on.
        if ( target.locate(getComponent(), d, d1, point) )
        {
            super.dispatch(getComponent(), mouseevent, point.x, point.y, i);
        }
    }

    public Cursor getCursor2()
    {
        // Reports whatever cursor the wrapped component currently has.
        return getComponent().getCursor();
    }
}
