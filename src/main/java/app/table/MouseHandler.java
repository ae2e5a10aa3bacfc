/*
 * A mouse mode that hands every event to handleMouse with the event's id, and delivers events to
 * its component at a given point of it.
 */
package app.table;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;

abstract class MouseHandler extends MouseMode
{
    private final JComponent component;

    MouseHandler(DragSwitchListener owner, JComponent component)
    {
        super();
        this.component = component;
    }

    JComponent getComponent()
    {
        return component;
    }

    void handle(MouseEvent e)
    {
        handleMouse(e, e.getID());
    }

    abstract void handleMouse(MouseEvent e, int id);

    /**
     * Delivers a copy of the event, with the given id, to the target at (x, y) of it.
     */
    void dispatch(JComponent target, MouseEvent e, int x, int y, int id)
    {
        target.dispatchEvent(new MouseEvent(target, id, e.getWhen(), e.getModifiersEx(), x, y,
                e.getClickCount(), e.isPopupTrigger(), e.getButton()));
    }
}
