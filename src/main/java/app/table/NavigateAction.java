/*
 * Scrolls a view by moving its viewpoint one scroll step in a fixed direction, then updating the
 * view. The action is also the listener of its own repeating Swing Timer, so a started timer keeps
 * scrolling every 30 ms after a 300 ms initial delay until it is stopped. The timer is exposed
 * through a field and a getter for whoever starts and stops it.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

class NavigateAction extends AbstractAction
{
    final Timer timer;
    private final byte direction;
    private final NavigationComponent owner;
    private static final long serialId =
            KeyFactory.create(-7664293617182604357L, 1170627030670492447L,
                    null).derive(150063581949765L);

    public NavigateAction(NavigationComponent p_owner, byte p_direction,
                          Icon p_icon)
    {
        super();
        long key = NavigateAction.serialId ^ 0xd33df6a65b5L;
        boolean alert = NodeRealizer.alert;
        owner = p_owner;
        direction = p_direction;

        if(p_icon != null)
        {
            putValue(Action.SMALL_ICON, p_icon);
        }

        // Direction codes map to tooltips: 1 up, 4 right, 8 left, and any other code down.
        switch(p_direction)
        {
        case 1:
            putValue(Action.SHORT_DESCRIPTION,
                    "Navigate Up");
            if(!alert) break;
        case 4:
            putValue(Action.SHORT_DESCRIPTION,
                    "Navigate Right");
            if(!alert) break;
        default:
            putValue(Action.SHORT_DESCRIPTION,
                    "Navigate Down");
            if(!alert) break;
        case 8:
            putValue(Action.SHORT_DESCRIPTION,
                    "Navigate Left");
        }

        // Create the timer and add ourselves as a listener.
        timer = new Timer(30, this);

        // Repeats make a held timer keep firing; the longer initial delay lets a single short
        // activation move only once.
        timer.setRepeats(true);
        timer.setInitialDelay(300);
    }

    public void actionPerformed(ActionEvent p_action)
    {
        boolean alert = NodeRealizer.alert;
        Point2D p =
                owner.view.getViewPoint();

        double incX, incY;

        double increment = owner.getScrollStep();

        // Screen y grows downward, so up subtracts from y and down adds to it.
        switch(direction)
        {
        case 1:
            incX = 0.0;
            incY = -increment;

            if(!alert) break;
        case 4:
            incX = increment;
            incY = 0.0;

            if(!alert) break;
        default:
            incX = 0.0;
            incY = increment;

            if(!alert) break;
        case 8:
            incX = -increment;
            incY = 0.0;
        }

        // When zoom-scaled, the step is divided by the zoom factor. For example, a step of 20 at
        // zoom 2 moves the viewpoint by 10, and at zoom 0.5 by 40.
        if(NavigationComponent.isZoomScaled(owner))
        {
            incX /= owner.view.getZoom();
            incY /= owner.view.getZoom();
        }

        // Set the viewport's new origin.
        owner.view.setViewPoint(p.getX() + incX,
                p.getY() + incY);

        owner.view.updateView();
    }

    public byte getDirection()
    {
        return direction;
    }

    public Timer getTimer()
    {
        return timer;
    }
}
