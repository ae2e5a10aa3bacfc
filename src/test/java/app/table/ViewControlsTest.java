/*
 * Tests the Swing controls attached to a GraphView: navigation buttons, the zoom slider,
 * autoscroll, dragging, a region forwarding mouse events to an embedded component, the inline
 * label editor, alignment actions and the simple selection tool. mouse synthesizes events and
 * dispatches them straight to a component, with button 1 held on press and drag, so no real input
 * is needed; node places a node at given coordinates. The autoscroll test sleeps, polls and waits
 * on the Swing event thread, since scrolling advances asynchronously.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.graph.Node;

public class ViewControlsTest
{
    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);

    private static void mouse(Component c, int id, int x, int y)
    {
        // Only press and drag carry the button-down modifier; a release carries none, as a real
        // one does.
        int down = (id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_DRAGGED)
                ? InputEvent.BUTTON1_DOWN_MASK : 0;
        // dispatchEvent delivers the event to the component's listeners on the calling thread,
        // without the event queue.
        c.dispatchEvent(new MouseEvent(c, id, 0, down, x, y, 1, false, MouseEvent.BUTTON1));
    }

    private Node node(double x, double y)
    {
        Node n = graph.createNode();
        graph.setLocation(n, x, y);
        return n;
    }

    /**
     * Finds the child of nav with the given tooltip; every child is cast to AbstractButton, and a
     * missing tip fails with the tip as message.
     */
    private AbstractButton button(NavigationComponent nav, String tip)
    {
        for(Component c : nav.getComponents())
        {
            if(tip.equals(((AbstractButton) c).getToolTipText()))
            {
                return (AbstractButton) c;
            }
        }
        throw new AssertionError(tip);
    }

    @Test
    public void navigationButtonsMoveTheViewOnceAClickAndRunTheTimerWhileHeld()
    {
        NavigationComponent nav = new NavigationComponent(view);
        // Sized and laid out so the buttons have bounds for the synthetic clicks.
        nav.setSize(nav.getPreferredSize());
        nav.doLayout();
        view.setZoom(2);
        nav.setZoomScaled(true);
        AbstractButton up = button(nav, "Navigate Up");
        NavigateAction action = (NavigateAction) up.getAction();

        mouse(up, MouseEvent.MOUSE_PRESSED, 2, 2);
        // The button's timer runs only while it is held and stops on release.
        assertTrue(action.getTimer().isRunning());
        mouse(up, MouseEvent.MOUSE_RELEASED, 2, 2);
        assertFalse(action.getTimer().isRunning());
        // One press and release with scaling on at zoom 2 moves the view point by -10 in y.
        assertEquals(new Point2D.Double(0, -10), view.getViewPoint());

        button(nav, "Navigate Left").doClick(0);
        button(nav, "Navigate Right").doClick(0);
        button(nav, "Navigate Down").doClick(0);
        // Down undoes the earlier up, and left and right cancel each other, leaving (0, 0).
        assertEquals(new Point2D.Double(0, 0), view.getViewPoint());

        // an unknown direction code scrolls down
        nav.setZoomScaled(false);
        new NavigateAction(nav, (byte) 3, null).actionPerformed(null);
        // With scaling off one step is 20, against 10 for the scaled step at zoom 2.
        assertEquals(new Point2D.Double(0, 20), view.getViewPoint());
    }

    @Test
    public void zoomSliderSetsTheZoomAndIgnoresChangesWhileApplyingIt()
    {
        final ZoomControl[] control = new ZoomControl[1];
        // Resets the slider to 0 from inside setZoom, a change that arrives while the slider is
        // still applying its own value.
        GraphView echoing = new GraphView(graph)
        {
            public void setZoom(double zoom)
            {
                super.setZoom(zoom);
                control[0].setValue(0);
            }
        };
        control[0] = new ZoomControl(echoing);

        control[0].setValue(50);

        // Slider value 50 is expected to give zoom 10^0.5, about 3.162.
        assertEquals(Math.pow(10, 0.5), echoing.getZoom(), 1e-9);
        // The reset to 0 sticks without applying zoom again, since the zoom stays at 10^0.5.
        assertEquals(0, control[0].getValue());
    }

    @Test
    public void autoscrollScrollsWhileDraggedPastTheInsetsAndStops() throws Exception
    {
        AutoscrollHandler handler = new AutoscrollHandler();
        view.addMouseMode(handler);
        handler.setActive(true);

        // inside the insets: zero offsets, no scrolling
        mouse(view, MouseEvent.MOUSE_DRAGGED, 200, 150);
        Thread.sleep(350);
        assertEquals(new Point2D.Double(0, 0), view.getViewPoint());

        // Near the left edge: polls every 20 ms, at most 100 times, until x moves; the scroll is
        // expected in steps of 15, leftward only.
        mouse(view, MouseEvent.MOUSE_DRAGGED, 5, 150);
        for(int i = 0; i < 100 && view.getViewPoint().getX() == 0; i++)
        {
            Thread.sleep(20);
        }
        assertEquals(0, view.getViewPoint().getX() % 15, 0);
        assertTrue(view.getViewPoint().getX() < 0);
        assertEquals(0, view.getViewPoint().getY(), 0);

        mouse(view, MouseEvent.MOUSE_PRESSED, 5, 150);
        // Flushes work queued on the event thread before recording where scrolling stopped.
        SwingUtilities.invokeAndWait(() -> { });
        Point2D stopped = view.getViewPoint();
        Thread.sleep(250);
        assertEquals(stopped, view.getViewPoint());

        // After cleanup even a direct autoscroll call must not move the view.
        handler.cleanup();
        handler.autoscroll(-15, 0, null);
        Thread.sleep(250);
        assertEquals(stopped, view.getViewPoint());
    }

    @Test
    public void dragMovesSelectedNodesAndEndDragKeepsOrPutsThemBack()
    {
        Node a = node(10, 10);
        Node b = node(100, 10);
        graph.setSelected(a, true);
        DragSupport drag = new DragSupport();

        // Dragging from (20, 20) to (50, 30) shifts the selected node a by (30, 20), from (10, 10)
        // to (40, 20); b is unselected and stays at x 100.
        drag.startDrag(view, new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 20, 1, false));
        mouse(view, MouseEvent.MOUSE_DRAGGED, 50, 30);
        assertEquals(40, graph.getRealizer(a).getX(), 0);
        assertEquals(20, graph.getRealizer(a).getY(), 0);
        assertEquals(100, graph.getRealizer(b).getX(), 0);
        mouse(view, MouseEvent.MOUSE_RELEASED, 50, 30);
        // After release, further drags no longer move a.
        mouse(view, MouseEvent.MOUSE_DRAGGED, 90, 30);
        assertEquals(40, graph.getRealizer(a).getX(), 0);

        drag.startDrag(view, new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 30, 1, false));
        mouse(view, MouseEvent.MOUSE_DRAGGED, 70, 30);
        // This drag would have put a at x 60; endDrag(false) puts it back at 40, where the drag
        // began.
        drag.endDrag(false);
        assertEquals(40, graph.getRealizer(a).getX(), 0);
    }

    @Test
    public void spotRegionHandsEventsInsideItToItsComponentAtTheMappedPoint()
    {
        JPanel panel = new JPanel();
        panel.setSize(100, 40);
        final ArrayList got = new ArrayList();
        panel.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                got.add(e.getPoint());
            }
        });
        view.setViewPoint(100, 100);
        // The region is 50 by 20 at (120, 110) while the panel is 100 by 40.
        new DragSwitchListener(view).addRegion(new SpotRegion(120, 110, 50, 20), panel);

        // (45, 20) plus the view point (100, 100) is (145, 120), which is (25, 10) inside the
        // region, and doubled to the panel's size gives (50, 20); the press at (5, 5) lies outside
        // and is not forwarded.
        mouse(view, MouseEvent.MOUSE_PRESSED, 45, 20);
        mouse(view, MouseEvent.MOUSE_PRESSED, 5, 5);

        assertEquals(1, got.size());
        assertEquals(new Point(50, 20), got.get(0));
    }

    @Test
    public void inlineEditorSetsTextOnEnterAndCancelsOnCancelOrRemoval()
    {
        Node a = node(0, 0);
        Node b = node(50, 0);
        InlineEditor editor = new InlineEditor(view);

        // Headless, AWT turns down the field's request for the focus for want of a peer, and logs it.
        ArrayList focusLog = new ArrayList();
        // Captures the focus messages AWT logs during startEditing so the test can check them.
        Logger logger = Logger.getLogger("java.awt.focus.Component");
        Handler handler = new Handler()
        {
            public void publish(LogRecord record)
            {
                focusLog.add(record.getMessage());
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        };
        logger.setLevel(Level.FINEST);
        logger.addHandler(handler);
        editor.startEditing(a);
        logger.removeHandler(handler);
        assertTrue(focusLog.contains("peer is null"));
        // The editor adds its text field as the view's first child.
        JTextField field = (JTextField) view.getComponent(0);
        field.setText("a");
        field.postActionEvent(); // what Enter does in the focused field
        // Enter commits the text as a's first label and takes the field out of the view.
        assertEquals("a", graph.getRealizer(a).getLabel(0).getText());
        assertEquals(0, view.getComponentCount());

        editor.startEditing(b);
        field.setText("b");
        // Cancelling leaves b without any label.
        editor.cancelEditing();
        assertEquals(0, graph.getRealizer(b).labelCount());

        editor.startEditing(b);
        graph.removeNode(a);
        // Removing a node other than the edited one leaves editing on b; removing b ends editing
        // and removes the field.
        assertEquals(b, InlineEditor.getEditedItem(editor));
        graph.removeNode(b);
        assertNull(InlineEditor.getEditedItem(editor));
        assertEquals(0, view.getComponentCount());
    }

    @Test
    public void modeActionsAlignTheSelectedNodesOfTheEventsView()
    {
        Node a = node(0, 0);
        Node b = node(90, 50);
        Node c = node(300, 300);
        graph.setSelected(a, true);
        graph.setSelected(b, true);
        // Built with no view; the actions act on the view carried as the event's source.
        Action[] actions = new ModeActions(null).getActions();

        actions[1].actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "x"));
        // Both selected nodes move to x 45, halfway between 0 and 90; the unselected c stays at
        // 300.
        assertEquals(45, graph.getRealizer(a).getX(), 0);
        assertEquals(45, graph.getRealizer(b).getX(), 0);
        assertEquals(300, graph.getRealizer(c).getX(), 0);

        actions[5].actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "x"));
        // Both selected nodes end at y 50, the larger of their y values 0 and 50.
        assertEquals(50, graph.getRealizer(a).getY(), 0);
        assertEquals(50, graph.getRealizer(b).getY(), 0);
    }

    @Test
    public void simpleToolSelectsThePressedNodeAndClearsOnEmptySpace()
    {
        Node a = node(0, 0);
        Node b = node(50, 0);
        // The tool is never added to the view explicitly, yet it receives the presses below.
        SimpleTool tool = new SimpleTool(view);

        mouse(view, MouseEvent.MOUSE_PRESSED, 10, 10);
        mouse(view, MouseEvent.MOUSE_PRESSED, 60, 10);
        assertFalse(graph.isSelected(a));
        // Pressing b moves the selection from a to b.
        assertTrue(graph.isSelected(b));

        // an inactive mode is not handed the events
        tool.setActive(false);
        // Constructed with true; from here this mode, not the tool, handles the presses.
        new BasicMode(view, true);
        mouse(view, MouseEvent.MOUSE_PRESSED, 10, 10);
        // Pressing a now adds it to the selection and keeps b selected.
        assertTrue(graph.isSelected(a));
        assertTrue(graph.isSelected(b));

        mouse(view, MouseEvent.MOUSE_PRESSED, 200, 200);
        // A press on empty space clears the selection.
        assertTrue(graph.selectedNodeList().isEmpty());
    }
}
