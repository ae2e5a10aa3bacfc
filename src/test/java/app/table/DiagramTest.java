/*
 * Exercises DiagramClipboard's paste action: its enabling, where pasted nodes land and which group
 * they join under each target group policy. Further tests check the events a Diagram fires,
 * DocumentBinding's move to a view's new diagram, and how DiagramView tracks the mouse while a
 * popup is open. Paste reads its position from the action value PASTE_LOCATION. pasteAt sets that
 * value, fires the action and returns the realizer of a node the paste left selected.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.event.MouseInputListener;

import org.junit.Test;

import app.geom.Location;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.table.hierarchy.GroupingManager;

public class DiagramTest
{
    private final Diagram diagram = new Diagram();
    private final DiagramView view = new DiagramView(diagram);
    private final DiagramClipboard clipboard = new DiagramClipboard(diagram);
    private final Action paste = clipboard.getPasteAction();
    private final ArrayList events = new ArrayList();

    private Node node(double x, double y)
    {
        Node node = diagram.createNode();
        diagram.setLocation(node, x, y);
        return node;
    }

    private NodeRealizer pasteAt(double x, double y)
    {
        paste.putValue("PASTE_LOCATION", new Location(x, y));
        paste.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "paste"));
        return diagram.getRealizer(diagram.selectedNodes().node());
    }

    @Test
    public void pastesSelectedNodesAndTheirEdgesAtTheLocationThenBesideWhileEnabled()
    {
        Node a = node(0, 0);
        Node b = node(30, 30);
        diagram.createEdge(a, b);
        diagram.createEdge(b, node(300, 0));
        diagram.setSelected(a, true);
        diagram.setSelected(b, true);
        // Paste stays disabled until copy puts a non-empty selection on the clipboard; copying
        // with nothing selected disables it again, as checked at the end.
        assertFalse(paste.isEnabled());
        clipboard.copy();
        assertTrue(paste.isEnabled());

        // Only the edge between the two selected nodes is copied, so the edge count goes from 2 to
        // 3 and exactly one pasted edge is selected, starting at a pasted node. Afterwards
        // PASTE_LOCATION has moved 20 in each direction to (120,120), so a repeated paste lands
        // beside the first.
        NodeRealizer first = pasteAt(100, 100);
        assertEquals(70, first.getX(), 0);
        assertEquals(2, diagram.selectedNodeList().size());
        assertEquals(3, diagram.edgeCount());
        EdgeCursor edges = diagram.selectedEdges();
        assertSame(first.getNode(), edges.edge().source());
        edges.next();
        assertFalse(edges.ok());
        assertEquals(new Location(120, 120), paste.getValue("PASTE_LOCATION"));

        clipboard.setPasteTargetGroupPolicy((byte) 2);
        // No location is set before this paste, so the stored (120,120) is used and x moves from
        // 70 to 90, the same step of 20.
        paste.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "paste"));
        assertEquals(90, diagram.getRealizer(diagram.selectedNodes().node()).getX(), 0);
        diagram.unselectAll();
        clipboard.copy();
        assertFalse(paste.isEnabled());
    }

    @Test
    public void targetGroupFollowsPolicyAndOutsidePointsGoToTheViewCentre()
    {
        GroupingManager manager = new GroupingManager(diagram);
        diagram.setSelected(node(0.3, 0.3), true);
        clipboard.copy();
        Node near = manager.createGroupNode(diagram);
        diagram.setLocation(near, 100, 100);
        Node wide = manager.createGroupNode(diagram);
        diagram.setLocation(wide, 130, 0);
        diagram.setSize(wide, 200, 200);

        // A point outside every group, (1000,1000), places the node at the view's centre x of 200;
        // with the action value set to policy 1, a point inside near makes near the parent.
        assertEquals(200, pasteAt(1000, 1000).getCenterX(), 1e-9);
        paste.putValue("PASTE_TARGET_GROUP_POLICY", Byte.valueOf((byte) 1));
        assertSame(near, manager.getParentNode(pasteAt(110, 110).getNode()));

        // Clearing the action value lets the clipboard's policy 2 apply. The groups are selected
        // again before each paste because a paste replaces the selection with the pasted nodes;
        // (135,115) then picks wide, while (60,60) picks near.
        paste.putValue("PASTE_TARGET_GROUP_POLICY", null);
        clipboard.setPasteTargetGroupPolicy((byte) 2);
        diagram.setSelected(near, true);
        diagram.setSelected(wide, true);
        assertSame(wide, manager.getParentNode(pasteAt(135, 115).getNode()));
        diagram.setSelected(near, true);
        diagram.setSelected(wide, true);
        assertSame(near, manager.getParentNode(pasteAt(60, 60).getNode()));

        // Policy 3 leaves the pasted node without a parent group, even at a point inside near.
        clipboard.setPasteTargetGroupPolicy((byte) 3);
        assertNull(manager.getParentNode(pasteAt(110, 110).getNode()));
    }

    @Test
    public void diagramTellsOfEachNodeAndEdgeCreatedOrRemoved()
    {
        // Two nodes and an edge are created, then removing a removes its edge first, so the
        // expected kinds read node, node, edge, edge, node; isItem marks node events and isGroup
        // edge events.
        diagram.addListener(e -> events.add(e));
        Node a = diagram.createNode();
        diagram.createEdge(a, diagram.createNode());
        diagram.removeNode(a);

        String kinds = "";
        for(Object e : events)
        {
            kinds += ((ModelEvent) e).isItem() ? "n" : ((ModelEvent) e).isGroup() ? "e" : "?";
        }
        assertEquals("nneen", kinds);
        assertTrue(new ModelEvent(diagram, new Folder()).isFolder());
    }

    @Test
    public void bindingMovesItsListenerToTheViewsNewDiagram()
    {
        // The binding follows the view's diagram: after setDiagram the old diagram no longer has
        // the view and its later node goes unreported, so only the first and last createNode calls
        // reach events.
        new DocumentBinding(view, e -> events.add(e.getDocument()));
        diagram.createNode();
        Diagram next = new Diagram();
        view.setDiagram(next);
        assertNull(diagram.getCurrentView());
        diagram.createNode();
        next.createNode();

        assertEquals(Arrays.asList(diagram, next), events);
    }

    @Test
    public void popupRecordsWhatWasNotRecordedUntilItClosesOnce()
    {
        // The recorder is removed as a motion listener so the test can see whether showPopup adds
        // its own tracking of mouse moves.
        MouseInputListener recorder = DiagramView.getRecorder(view);
        view.removeMouseMotionListener(recorder);
        class Popup extends JPopupMenu
        {
            /**
             * show does nothing, so no real popup window opens; close fires the invisibility event
             * the view reacts to.
             */
            public void show(Component invoker, int x, int y)
            {
            }

            void close()
            {
                firePopupMenuWillBecomeInvisible();
            }
        }
        Popup popup = new Popup();

        // While the popup is up, a mouse move still updates the mouse point although the recorder
        // was removed. The first close removes that tracking and leaves no motion listener; a
        // second close changes nothing.
        view.showPopup(popup, 0, 0);
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 40, 60, 0, false));
        assertEquals(new Point2D.Double(40, 60), view.getMousePoint());

        popup.close();
        assertEquals(0, view.getMouseMotionListeners().length);
        view.addMouseMotionListener(recorder);
        popup.close();
        assertEquals(1, view.getMouseMotionListeners().length);
        assertEquals(1, view.getMouseListeners().length);
    }
}
