/*
 * Turns slider movement into a zoom factor on the owning ZoomControl's view and refreshes the
 * view. An adjusting flag kept on the ZoomControl stops the handler from re-entering, so change
 * events that arrive while it is set are ignored.
 */
package app.table;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener
{
    private final ZoomControl control;

    private ZoomSliderListener(ZoomControl control)
    {
        this.control = control;
    }

    public void stateChanged(ChangeEvent event)
    {
        if(!ZoomControl.isAdjusting(control))
        {
            // Raised before the view changes so that change events arriving while the zoom is
            // applied are skipped rather than applied again.
            ZoomControl.setAdjusting(control, true);
            // slider value v gives the zoom factor 10^(v/100)
            double zoom = Math.pow(10D, ((JSlider)event.getSource()).getValue() / 100D);
            // For example, a slider value of 0 gives zoom 1, 50 gives about 3.16, and -100 gives
            // 0.1.
            control.view.setZoom(zoom);
            control.view.updateView();
            ZoomControl.setAdjusting(control, false);
        }
    }

    ZoomSliderListener(ZoomControl control, ZoomSlider slider)
    {
        this(control);
    }
}
