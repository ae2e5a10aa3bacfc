/*
 * Drives edge autoscrolling as a mouse mode. Drags near the component's autoscroll insets produce
 * signed offsets, and a Swing timer repeatedly runs a shared task that holds the latest offsets
 * and event. Any press, release, click or exit passes zero offsets, which stops the timer. cleanup
 * drops the view and the task, after which autoscroll does nothing.
 */
package app.table;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

public class AutoscrollHandler extends MouseMode
{
    private Timer scrollTimer;
    private AutoscrollTask scrollTask;
    /**
     * Shared by all instances; setEnabled stores the new value and returns it.
     */
    private static boolean enabled = false;
    public AutoscrollHandler()
    {
        super();
        setActive(false);
        scrollTask = new AutoscrollTask(this);
    }
    /**
     * Returns Autoscroll.
     *
     * @return Autoscroll
     */
    Autoscroll getAutoscroller()
    {
        // The view's component must implement Autoscroll, or the cast throws ClassCastException.
        return (Autoscroll) view.getComponent();
    }
    /**
     * Disposes the handler.
     *
     */
    public void cleanup()
    {
        if (view != null)
        {
            view = null;
            // With the task gone, later autoscroll calls return at once.
            scrollTask = null;
        }
        if (scrollTimer != null)
        {
            scrollTimer.stop();
            scrollTimer = null;
        }
    }
    /**
     * Starts the autoscroll timer for a non-zero offset, otherwise stops it.
     *
     * @param dx    - scroll offset along the x coordinate axis
     * @param dy    - scroll offset along the y coordinate axis
     * @param event - the mouse event
     */
    public void autoscroll(int dx, int dy, MouseEvent event)
    {
        if (scrollTask == null)
        {
            return;
        }
        boolean scrolling = dx != 0 || dy != 0;
        // The offsets and event are written even while the timer runs, so each tick uses the most
        // recent drag position.
        scrollTask.dx = dx;
        scrollTask.dy = dy;
        scrollTask.event = event;
        if (scrolling)
        {
            if (scrollTimer == null)
            {
                // The first tick comes after 200 ms and then every 100 ms; coalescing is off, so
                // queued ticks are not merged.
                scrollTimer = new Timer(100, scrollTask);
                scrollTimer.setCoalesce(false);
                scrollTimer.setInitialDelay(200);
            }
            if (scrollTimer.isRunning())
            {
                return;
            }
            scrollTimer.restart();
            // When NodeView.fallThrough is set, control continues to the stop check below instead
            // of returning here.
            if (!NodeView.fallThrough)
            {
                return;
            }
        }
        // Reached for zero offsets; a stopped timer is kept and reused by the next restart.
        if (scrollTimer != null)
        {
            if (scrollTimer.isRunning())
            {
                scrollTimer.stop();
            }
        }
    }
    /**
     * Stops auto scrolling.
     *
     * @param event - the mouse event
     */
    public void mouseExited(MouseEvent event)
    {
        autoscroll(0, 0, null);
    }
    /**
     * Stops auto scrolling.
     *
     * @param event - the mouse event
     */
    public void mouseClicked(MouseEvent event)
    {
        autoscroll(0, 0, null);
    }
    /**
     * Stops auto scrolling.
     *
     * @param event - the mouse event
     */
    public void mousePressed(MouseEvent event)
    {
        autoscroll(0, 0, null);
    }
    /**
     * Stops auto scrolling.
     *
     * @param event - the mouse event
     */
    public void mouseReleased(MouseEvent event)
    {
        autoscroll(0, 0, null);
    }
    /**
     * Handle autoscroll when mouse dragged.
     *
     * @param event - MouseEvent
     */
    public void mouseDragged(MouseEvent event)
    {
        boolean fallThrough = NodeView.fallThrough;
        int x = event.getX();
        int y = event.getY();
        Dimension size = view.getViewSize();
        int dx = 0;
        int dy = 0;
        Insets insets = getAutoscroller().getAutoscrollInsets();
        // Offsets are negative past the left or top inset and positive past the right or bottom
        // one: with insets.left 20, x 5 gives dx -15; with width 500 and insets.right 20, x 490
        // gives dx 10.
        if (x < insets.left)
        {
            dx = x - insets.left;
        }
        // the right edge is only checked when the left edge did not apply, unless the flag is set
        if ((fallThrough || x >= insets.left) && x > size.width - insets.right)
        {
            dx = x - (size.width - insets.right);
        }
        if (y < insets.top)
        {
            dy = y - insets.top;
            // With the flag clear, a top-edge hit is sent at once and the bottom check is skipped.
            if (!fallThrough)
            {
                autoscroll(dx, dy, event);
                return;
            }
        }
        if (y > size.height - insets.bottom)
        {
            dy = y - (size.height - insets.bottom);
        }
        autoscroll(dx, dy, event);
    }
    static boolean isEnabled()
    {
        return enabled;
    }
    static boolean setEnabled(boolean e)
    {
        return enabled = e;
    }
}
