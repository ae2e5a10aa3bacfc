/*
 * A mouse mode that ends the drag on the given drag support, passing true, whenever the mouse is
 * released.
 */
package app.table;

import java.awt.event.MouseEvent;

class MouseReleaseListener
        extends MouseMode
{
    private final DragSupport control;
    MouseReleaseListener(DragSupport control, ViewComponent component)
    {
        super(component);
        this.control = control;
    }
    /**
     * Handles mouse released event.
     *
     * @param e - parent mouse event
     */
    public void mouseReleased(MouseEvent e)
    {
        // Every release ends the drag, wherever it happens.
        control.endDrag(true);
    }
    /**
     * Handles mouse entered event.
     *
     * @param e - the parent mouse event
     */
    public void mouseEntered(MouseEvent e)
    {
    }
}
