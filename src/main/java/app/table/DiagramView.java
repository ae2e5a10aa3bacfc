/*
 * A view that shows a Diagram. Replacing its diagram fires the "diagram" property change. It
 * hit-tests its diagram, and shows popup menus during which its mouse recorder listens to its
 * canvas, so the mouse point stays current while the popup is open.
 */
package app.table;

import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.MouseInputListener;

public class DiagramView extends GraphView
{
    public DiagramView(Diagram diagram)
    {
        super(diagram);
    }

    public Diagram getDiagram()
    {
        return (Diagram) getGraph();
    }

    public void setDiagram(Diagram diagram)
    {
        Diagram old = getDiagram();
        setGraph(diagram);
        firePropertyChange("diagram", old, diagram);
        updateView();
    }

    public HitInfo hitTest(double x, double y, int mode, boolean flag)
    {
        return new HitInfo(getDiagram(), new HitTestHelper().createFilter(getDiagram(), mode), x,
                y, flag);
    }

    /**
     * The component the view's mouse listeners sit on: the view itself.
     */
    static JComponent getCanvas(DiagramView view)
    {
        return view;
    }

    static MouseInputListener getRecorder(DiagramView view)
    {
        return view.recorder;
    }

    /**
     * Shows the popup at x, y on the canvas. The recorder is added as motion and mouse listener
     * where it is not one yet, and the popup's MenuRecordingListener takes off those when it closes.
     */
    public void showPopup(JPopupMenu popup, int x, int y)
    {
        JComponent canvas = getCanvas(this);
        boolean motion = !Arrays.asList(canvas.getMouseMotionListeners()).contains(recorder);
        boolean mouse = !Arrays.asList(canvas.getMouseListeners()).contains(recorder);

        if(motion)
        {
            canvas.addMouseMotionListener(recorder);
        }

        if(mouse)
        {
            canvas.addMouseListener(recorder);
        }

        popup.addPopupMenuListener(new MenuRecordingListener(this, popup, motion, mouse));
        popup.show(canvas, x, y);
    }
}
