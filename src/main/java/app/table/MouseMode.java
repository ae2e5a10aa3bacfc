/*
 * A way of handling the mouse on a view. A view hands each mouse event to the modes added to it
 * that are active; a mode takes the events through the MouseInputListener methods it overrides.
 */
package app.table;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

public abstract class MouseMode extends MouseInputAdapter
{
    protected ViewComponent view;
    private boolean active = true;

    protected MouseMode()
    {
    }

    protected MouseMode(ViewComponent view)
    {
        this.view = view;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    /**
     * Calls the listener method that matches the event's id.
     */
    void handle(MouseEvent e)
    {
        switch(e.getID())
        {
        case MouseEvent.MOUSE_PRESSED:
            mousePressed(e);
            break;
        case MouseEvent.MOUSE_RELEASED:
            mouseReleased(e);
            break;
        case MouseEvent.MOUSE_CLICKED:
            mouseClicked(e);
            break;
        case MouseEvent.MOUSE_ENTERED:
            mouseEntered(e);
            break;
        case MouseEvent.MOUSE_EXITED:
            mouseExited(e);
            break;
        case MouseEvent.MOUSE_MOVED:
            mouseMoved(e);
            break;
        case MouseEvent.MOUSE_DRAGGED:
            mouseDragged(e);
            break;
        default:
            break;
        }
    }
}
