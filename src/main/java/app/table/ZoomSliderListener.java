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
    private final ZoomControl this$0;

    private ZoomSliderListener(ZoomControl ezoomcontrol)
    {
        this$0 = ezoomcontrol;
    }

    public void stateChanged(ChangeEvent changeevent)
    {
        if(!ZoomControl.isAdjusting(this$0))
        {
            // Raised before the view changes so that change events arriving while the zoom is
            // applied are skipped rather than applied again.
            ZoomControl.setAdjusting(this$0, true);
            // slider value v gives the zoom factor 10^(v/100)
            double d = Math.pow(10D, ((JSlider)changeevent.getSource()).getValue() / 100D);
            // For example, a slider value of 0 gives zoom 1, 50 gives about 3.16, and -100 gives
            // 0.1.
            this$0.view.setZoom(d);
            this$0.view.updateView();
            ZoomControl.setAdjusting(this$0, false);
        }
    }

    ZoomSliderListener(ZoomControl ezoomcontrol, ZoomSlider ezoomslider)
    {
        this(ezoomcontrol);
    }
}
