/*
 * Undoes mouse recording on a diagram view's canvas when a popup menu closes. The two flags say
 * whether the view's recorder was attached as a motion listener, a mouse listener, or both, and
 * only those attachments are removed. The listener also unregisters itself from the popup, so the
 * cleanup happens once.
 */
package app.table;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class MenuRecordingListener implements PopupMenuListener
{
    private final JPopupMenu popup;

    private final boolean recordMotion;

    private final boolean recordMouse;

    private final DiagramView view;

    MenuRecordingListener(DiagramView view, JPopupMenu popup, boolean recordMotion, boolean recordMouse)
    {
        this.view = view;
        this.popup = popup;
        this.recordMotion = recordMotion;
        this.recordMouse = recordMouse;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent event)
    {
    }

    // stop recording mouse events once the popup closes
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event)
    {
        // Removed first so later openings of the same popup do not repeat the cleanup.
        popup.removePopupMenuListener(this);
        if(recordMotion)
        {
            DiagramView.getCanvas(view).removeMouseMotionListener(DiagramView.getRecorder(view));
        }
        if(recordMouse)
        {
            DiagramView.getCanvas(view).removeMouseListener(DiagramView.getRecorder(view));
        }
    }

    public void popupMenuCanceled(PopupMenuEvent event)
    {
    }
}
