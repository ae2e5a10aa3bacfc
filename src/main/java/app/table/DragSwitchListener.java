/*
 * Shows components in spot regions of a view: each region gets a CursorMouseHandler, added to the
 * view as a mouse mode, that hands the mouse events landing in the region to its component.
 */
package app.table;

import javax.swing.JComponent;

public class DragSwitchListener
{
    private final GraphView view;

    public DragSwitchListener(GraphView view)
    {
        this.view = view;
    }

    public void addRegion(SpotRegion region, JComponent component)
    {
        view.addMouseMode(new CursorMouseHandler(this, region, component));
    }

    double toWorldX(int x)
    {
        return view.toWorldX(x);
    }

    double toWorldY(int y)
    {
        return view.toWorldY(y);
    }
}
