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

    private final DragSwitchListener switchListener;

    CursorMouseHandler(DragSwitchListener switchListener, SpotRegion region, JComponent component)
    {
        super(switchListener, component);
        this.switchListener = switchListener;
        target = region;
    }

    public void handleMouse(MouseEvent event, int id)
    {
        Rectangle2D.Double bounds = new Rectangle2D.Double();
        target.copyBounds(bounds);
        double x = switchListener.toWorldX(event.getX());
        double y = switchListener.toWorldY(event.getY());
        Point point = new Point();
        // When locate fails the event is dropped without being passed on.
        if ( target.locate(getComponent(), x, y, point) )
        {
            super.dispatch(getComponent(), event, point.x, point.y, id);
        }
    }

    public Cursor getCursor()
    {
        // Reports whatever cursor the wrapped component currently has.
        return getComponent().getCursor();
    }
}
