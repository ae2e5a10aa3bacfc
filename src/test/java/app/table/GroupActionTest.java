/*
 * Checks GroupAction in four cases: wrapping the selected nodes in a new, labelled and sized group
 * under their common parent; a ProxyRealizer group realizer; an empty selection, which makes a
 * group at the mouse only when the flag is set; and a graph without a HierarchyManager, where
 * nothing happens. fire sends one action event with the view as its source.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import org.junit.Test;

import app.graph.Node;
import app.table.hierarchy.HierarchyManager;

public class GroupActionTest
{
    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);

    private void fire(GroupAction action)
    {
        action.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "group"));
    }

    private Node node(double x, double y)
    {
        Node node = graph.createNode();
        graph.setLocation(node, x, y);
        return node;
    }

    @Test
    public void groupsSelectedNodesUnderTheirCommonParent()
    {
        HierarchyManager tree = new HierarchyManager(graph);
        Node a = node(100, 50);
        Node b = node(270, 100);
        node(0, 0);
        graph.setSelected(a, true);
        graph.setSelected(b, true);

        fire(new GroupAction());

        Node group = tree.getParentNode(a);
        assertSame(group, tree.getParentNode(b));
        assertTrue(tree.isGroupNode(group));
        assertTrue(graph.isSelected(group));
        NodeRealizer r = graph.getRealizer(group);
        assertEquals("Group", r.getLabel(0).getText());
        // The unselected node at the origin is left out; the expected bounds (95,45,210,90) start
        // 5 before a's corner at (100,50).
        assertEquals(new Rectangle2D.Double(95, 45, 210, 90), r.getBounds());
    }

    @Test
    public void proxyGroupGetsBothTextsAndOpensItsSecondRealizer()
    {
        HierarchyManager tree = new HierarchyManager(graph);
        GroupNodeRealizer closed = new GroupNodeRealizer();
        closed.setOpen(false);
        tree.setGroupRealizer(new ProxyRealizer(new NodeRealizer[] {new GroupNodeRealizer(), closed}));
        Node a = node(0, 0);
        graph.setSelected(a, true);

        fire(new GroupAction(view));

        // Both inner realizers get a label, Group for the first and Folder for the second; the
        // second, closed beforehand, becomes active and is opened, and the proxy's x of -5 keeps
        // the same margin left of the node at 0.
        ProxyRealizer proxy = (ProxyRealizer) graph.getRealizer(tree.getParentNode(a));
        assertEquals("Group", proxy.getRealizer(0).getLabel(0).getText());
        assertEquals("Folder", proxy.getRealizer(1).getLabel(0).getText());
        assertSame(proxy.getRealizer(1), proxy.getActiveRealizer());
        assertTrue(((GroupNodeRealizer) proxy.getRealizer(1)).isOpen());
        assertEquals(-5, proxy.getX(), 0);
    }

    @Test
    public void emptySelectionMakesNothingOrWithFlagAGroupAtTheMouse()
    {
        HierarchyManager tree = new HierarchyManager(graph);
        GroupAction action = new GroupAction(view);

        // With nothing selected and the flag unset no node is created; after a mouse move to
        // (40,60) and setFlag(true), an empty group is centred on that point.
        fire(action);
        assertEquals(0, graph.nodeCount());

        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 40, 60, 0, false));
        action.setFlag(true);
        fire(action);

        Node group = graph.nodes().node();
        assertTrue(tree.isGroupNode(group));
        assertEquals(40, graph.getRealizer(group).getCenterX(), 0);
        assertEquals(60, graph.getRealizer(group).getCenterY(), 0);
    }

    @Test
    public void withoutHierarchyNothingHappens()
    {
        Node a = node(0, 0);
        graph.setSelected(a, true);
        final ArrayList events = new ArrayList();
        // The listener shows that no graph event fires at all, not just that no node was added.
        graph.addGraphListener(e -> events.add(e));

        fire(new GroupAction(view));

        assertEquals(1, graph.nodeCount());
        assertTrue(events.isEmpty());
    }
}
