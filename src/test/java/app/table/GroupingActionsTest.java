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

import app.graph.GraphEvent;
import app.graph.Node;
import app.graph.NodeList;
import app.table.hierarchy.GroupingManager;
import app.table.hierarchy.HierarchyManager;

public class GroupingActionsTest
{
    private final Diagram diagram = new Diagram();
    private final DiagramView view = new DiagramView(diagram);
    private final ArrayList log = new ArrayList();

    private Node selected()
    {
        Node node = diagram.createNode();
        diagram.setSelected(node, true);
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
        final GroupingManager manager = new GroupingManager(diagram);
        Node a = selected();
        Node b = selected();
        Node parent = manager.createGroupNode(diagram);
        manager.setParent(new NodeList(a), parent);
        manager.setParent(new NodeList(b), parent);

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
        GroupNodeRealizer r = (GroupNodeRealizer) diagram.getRealizer(group);
        assertEquals("Group", r.getLabel(0).getText());
        assertEquals("Folder", r.getLabel(1).getText());
        assertTrue(diagram.isSelected(a) && diagram.isSelected(b));
        assertEquals(Integer.valueOf(GraphEvent.PRE_EVENT), log.get(0));
        assertEquals("[created 0, setup 2, 5]", log.subList(2, 5).toString());
    }

    @Test
    public void groupSelectionSkipsWhileLockedAndRestoresSelection()
    {
        GroupingManager manager = new GroupingManager(diagram);
        Node a = selected();
        Node b = selected();
        manager.setLocked(true);
        run(new GroupSelectionAction(view));
        assertEquals("[]", log.toString());

        manager.setLocked(false);
        run(new GroupSelectionAction(view));
        assertTrue(manager.isGroupNode(manager.getParentNode(a)));
        assertSame(manager.getParentNode(a), manager.getParentNode(b));
        assertTrue(diagram.isSelected(a) && diagram.isSelected(b));
    }

    @Test
    public void ungroupMovesIntoTheGroupsParentAndRestoresOnlyWhenAsked()
    {
        GroupingManager manager = new GroupingManager(diagram);
        Node a = selected();
        Node outer = manager.createGroupNode(diagram);
        Node inner = manager.createChildGroup(outer);
        manager.setParent(new NodeList(a), inner);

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
        GroupingManager manager = new GroupingManager(diagram);
        manager.setGroupRealizer(new NodeRealizer());
        GroupingAction action = new GroupingAction(view);
        run(action);
        run(new GroupSelectionAction(view));
        assertEquals(0, diagram.nodeCount());

        action.setCreateWhenEmpty(true);
        run(action);
        NodeRealizer r = diagram.getRealizer(diagram.nodes().node());
        assertEquals("Group", r.getLabel(0).getText());
        assertEquals(200, r.getCenterX(), 0);
        assertEquals(150, r.getCenterY(), 0);
    }

    @Test
    public void withoutGroupingManagerNothingHappens()
    {
        new HierarchyManager(diagram);
        selected();
        run(new GroupingAction(view));
        run(new GroupSelectionAction(view));
        assertEquals(1, diagram.nodeCount());
        assertEquals("[]", log.toString());
    }
}
