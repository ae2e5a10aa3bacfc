/*
 * Covers GroupingAction, GroupSelectionAction and UngroupAction on a Diagram with a
 * GroupingManager: where new groups go, their labels, the selection afterwards, the hook calls
 * during grouping, and the cases where an action must do nothing. selected creates a node, selects
 * it and parents it. run adds a listener that logs each graph event type, then fires the action,
 * so log mixes event types with hook messages. Each run call adds another listener, so events
 * after later runs are logged once per earlier call.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Action;

import org.junit.Test;

import app.graph.Node;
import app.graph.NodeList;
import app.table.hierarchy.GroupingManager;
import app.table.hierarchy.HierarchyManager;

public class GroupingActionsTest
{
    private final Diagram diagram = new Diagram();
    private final DiagramView view = new DiagramView(diagram);
    private final GroupingManager manager = new GroupingManager(diagram);
    private final ArrayList log = new ArrayList();

    private Node selected(Node parent)
    {
        Node node = diagram.createNode();
        diagram.setSelected(node, true);
        manager.setParent(new NodeList(node), parent);
        return node;
    }

    private void run(Action action)
    {
        diagram.addGraphListener(e -> log.add(Integer.valueOf(e.getType())));
        action.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "run"));
    }

    @Test
    public void groupingGroupsSelectionUnderCommonParentInOneUpdate()
    {
        Node parent = manager.createGroupNode(diagram);
        Node a = selected(parent);
        Node b = selected(parent);

        // The hooks show the order inside grouping: onNodeCreated sees the new group still empty,
        // and onNodeSetup sees both children already moved in.
        run(new GroupingAction()
        {
            protected void onNodeCreated(Node node, Diagram document)
            {
                log.add("created " + manager.getChildren(node).size());
            }

            protected void onNodeSetup(Node node, Diagram document)
            {
                log.add("setup " + manager.getChildren(node).size());
            }
        });

        Node group = manager.getParentNode(a);
        assertSame(group, manager.getParentNode(b));
        assertSame(parent, manager.getParentNode(group));
        NodeRealizer r = diagram.getRealizer(group);
        assertEquals("Folder", r.getLabel(1).getText());
        assertTrue(diagram.isSelected(a) && diagram.isSelected(b));
        // The event types 4 and 1 come before the hooks and 5 after them, so the whole grouping
        // happens inside one bracketed update.
        assertEquals("[4, 1, created 0, setup 2, 5]", log.toString());
    }

    @Test
    public void groupSelectionGroupsUnlessLockedAndNothingHappensWithoutManager()
    {
        Node a = selected(null);
        Node b = selected(null);
        manager.setLocked(true);
        // A locked manager stops GroupSelectionAction. After new HierarchyManager(diagram), the
        // diagram's manager is no longer the GroupingManager, and neither GroupingAction nor
        // UngroupAction acts, so log stays empty.
        run(new GroupSelectionAction(view));
        new HierarchyManager(diagram);
        run(new GroupingAction(view));
        run(new UngroupAction(view));
        assertEquals("[]", log.toString());

        diagram.setHierarchyManager(manager);
        manager.setLocked(false);
        run(new GroupSelectionAction(view));
        assertTrue(manager.isGroupNode(manager.getParentNode(a)));
        assertSame(manager.getParentNode(a), manager.getParentNode(b));
        assertTrue(diagram.isSelected(a));
    }

    @Test
    public void ungroupMovesIntoTheGroupsParentAndRestoresOnlyWhenAsked()
    {
        Node outer = manager.createGroupNode(diagram);
        Node a = selected(manager.createChildGroup(outer));

        // Ungrouping moves a from its inner group into outer and keeps it selected by default;
        // with restoring switched off the second ungroup moves it to top level and leaves it
        // unselected.
        run(new UngroupAction(view));
        assertSame(outer, manager.getParentNode(a));
        assertTrue(diagram.isSelected(a));

        UngroupAction action = new UngroupAction(view);
        action.setRestoresSelection(false);
        run(action);
        assertNull(manager.getParentNode(a));
        assertFalse(diagram.isSelected(a));
    }

    @Test
    public void emptySelectionGroupsNothingOrAnEmptyGroupAtTheViewCentre()
    {
        manager.setGroupRealizer(new NodeRealizer());
        GroupingAction action = new GroupingAction(view);
        run(action);
        run(new GroupSelectionAction(view));
        assertEquals(0, diagram.nodeCount());

        // With the flag on, an empty selection yields one group labelled Group and centred on the
        // view's centre x of 200; the earlier runs, including GroupSelectionAction, created
        // nothing.
        action.setCreateWhenEmpty(true);
        run(action);
        NodeRealizer r = diagram.getRealizer(diagram.nodes().node());
        assertEquals("Group", r.getLabel(0).getText());
        assertEquals(200, r.getCenterX(), 0);
    }
}
