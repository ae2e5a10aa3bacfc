/*
 * A slider that sets a view's zoom: the value v gives the zoom 10^(v/100), from 0.1 to 10. It
 * starts at the view's zoom.
 */
package app.table;

import javax.swing.JSlider;

public class ZoomControl extends JSlider
{
    final GraphView view;
    private boolean adjusting;

    public ZoomControl(GraphView view)
    {
        super(-100, 100, (int) Math.max(-100,
                Math.min(100, Math.round(100 * Math.log10(view.getZoom())))));
        this.view = view;
        addChangeListener(new ZoomSliderListener(this, null));
    }

    static boolean isAdjusting(ZoomControl control)
    {
        return control.adjusting;
    }

    static void setAdjusting(ZoomControl control, boolean adjusting)
    {
        control.adjusting = adjusting;
    }
}
