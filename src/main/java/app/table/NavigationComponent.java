/*
 * Four arrow buttons that scroll a view, one a direction. A click on a button runs its
 * NavigateAction once; while the button is held, the action's timer keeps running it.
 */
package app.table;

import java.awt.BorderLayout;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Puts one arrow button on each side of a border layout, each with its own NavigateAction and a
 * direction bit (1 north, 2 south, 4 east, 8 west). A listener on each button's model starts the
 * action's timer while the button is held and stops it otherwise. The scroll step and the
 * zoom-scaled flag are kept here, and each action gets this component as its owner.
 */
public class NavigationComponent extends JPanel
{
    final GraphView view;
    /**
     * Starts at 20; setScrollStep takes any value, with no check for zero or negative steps.
     */
    private double scrollStep = 20;
    private boolean zoomScaled;

    public NavigationComponent(GraphView view)
    {
        super(new BorderLayout());
        this.view = view;
        addButton((byte) 1, BorderLayout.NORTH, SwingConstants.NORTH);
        addButton((byte) 2, BorderLayout.SOUTH, SwingConstants.SOUTH);
        addButton((byte) 4, BorderLayout.EAST, SwingConstants.EAST);
        addButton((byte) 8, BorderLayout.WEST, SwingConstants.WEST);
    }

    private void addButton(byte direction, String place, int arrow)
    {
        final NavigateAction action = new NavigateAction(this, direction, null);
        JButton button = new BasicArrowButton(arrow);
        button.setAction(action);
        button.getModel().addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                ButtonModel model = (ButtonModel) e.getSource();

                // The timer runs only while the model is both pressed and armed, so dragging off
                // the button with the mouse still down disarms it and stops the timer, and
                // releasing also stops it.
                if(model.isPressed() && model.isArmed())
                {
                    action.timer.start();
                }
                else
                {
                    action.timer.stop();
                }
            }
        });
        add(button, place);
    }

    public double getScrollStep()
    {
        return scrollStep;
    }

    public void setScrollStep(double scrollStep)
    {
        this.scrollStep = scrollStep;
    }

    /**
     * Unlike its setter, this reader is static and takes the component; the flag is false until
     * setZoomScaled sets it.
     */
    static boolean isZoomScaled(NavigationComponent owner)
    {
        return owner.zoomScaled;
    }

    public void setZoomScaled(boolean zoomScaled)
    {
        this.zoomScaled = zoomScaled;
    }
}
