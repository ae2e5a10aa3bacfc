/*
 * Exercises SelectionAction, which removes selected elements from the ViewGraph behind a
 * GraphView, under various bit masks and flags. Each test builds a small graph in the shared
 * fields, marks items selected and configures the action's mask, inverted or keeping-parent-bounds
 * setting. It then calls run, which hooks a listener that records event types and fires the action
 * once with the view as source. Assertions then check which nodes, edges, bends, labels, ports,
 * table rows and columns and group bounds survived. Two tests subclass the action to record the
 * order in which its protected hooks receive rows or nodes.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.junit.Test;

import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.GraphEvent;
import app.graph.Node;
import app.graph.NodeList;
import app.table.grid.Column;
import app.table.grid.Row;
import app.table.grid.RowLabelModel;
import app.table.grid.Table;
import app.table.grid.TableRealizer;
import app.table.hierarchy.HierarchyManager;

public class SelectionActionTest
{
    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);
    /**
     * Holds the GraphEvent type codes seen by the listener that run adds, as Integers in arrival
     * order.
     */
    private final ArrayList events = new ArrayList();

    private void run(SelectionAction action)
    {
        // The listener is added on every call, so a test that calls run twice records each later
        // event twice.
        graph.addGraphListener(e -> events.add(Integer.valueOf(e.getType())));
        // The view is the event's source; the first test builds its action without a view, so the
        // event is what ties that action to this graph.
        action.actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "delete"));
    }

    @Test
    public void deletesSelectedNodeWithItsEdgesBetweenOnePreAndPostEvent()
    {
        Node a = graph.createNode();
        Node b = graph.createNode();
        graph.createEdge(a, b);
        graph.setSelected(a, true);

        run(new SelectionAction());

        assertFalse(graph.contains(a));
        assertTrue(graph.contains(b));
        // Removing a also removes the a-to-b edge, so no edge remains even though b stays.
        assertEquals(0, graph.edgeCount());
        // The node and its edge go inside one batch: exactly one PRE_EVENT, which is the first
        // event, and a POST_EVENT that is the last.
        assertEquals(Integer.valueOf(GraphEvent.PRE_EVENT), events.get(0));
        assertEquals(Integer.valueOf(GraphEvent.POST_EVENT), events.get(events.size() - 1));
        assertEquals(1, events.stream().filter(t -> t.equals(GraphEvent.PRE_EVENT)).count());
    }

    @Test
    public void maskKeepsNodesButRemovesLabelsBendsAndEdges()
    {
        Node a = graph.createNode();
        Node b = graph.createNode();
        Edge e = graph.createEdge(a, b);
        EdgeRealizer er = graph.getEdgeRealizer(e);
        // Only this first bend is selected; the second bend, kept, is not.
        er.addBend(1, 1).setSelected(true);
        Bend kept = er.addBend(2, 2);
        EdgeLabel label = new EdgeLabel();
        label.setSelected(true);
        er.addLabel(label);
        NodeLabel nodeLabel = new NodeLabel("n");
        nodeLabel.setSelected(true);
        graph.getRealizer(a).addLabel(nodeLabel);
        graph.setSelected(a, true);
        SelectionAction action = new SelectionAction(view);
        // BITS_NAVIGATE and BIT_TWO are cleared from BITS_ALL; with this mask the assertions
        // expect the selected node a to stay while its selected labels and bend go.
        action.setMask(SelectionAction.BITS_ALL & ~SelectionAction.BITS_NAVIGATE
                & ~SelectionAction.BIT_TWO);

        run(action);

        assertTrue(graph.contains(a));
        // The edge was never selected and is expected to stay.
        assertEquals(1, graph.edgeCount());
        assertEquals(1, er.bendCount());
        // With the first bend gone, kept moves down to index 0.
        assertEquals(kept, er.getBend(0));
        // ok() is false at once, so no edge label is left.
        assertFalse(er.labels().ok());
        assertEquals(0, graph.getRealizer(a).labelCount());
    }

    @Test
    public void selectedPortTakesItsEdgesAndLabels()
    {
        Node a = graph.createNode();
        Node b = graph.createNode();
        NodeRealizer ra = graph.getRealizer(a);
        NodePort port = ra.addPort(0, 0);
        NodePort other = ra.addPort(5, 0);
        port.setSelected(true);
        // Both labels are bound to ports through PortLabelModel; p follows the selected port, q
        // stays with other.
        ra.addLabel(new NodeLabel("p", new PortLabelModel(), port));
        ra.addLabel(new NodeLabel("q", new PortLabelModel(), other));
        Edge atPort = graph.createEdge(a, b);
        // atPort's source end sits on the selected port, so removing the port is expected to take
        // this edge with it.
        graph.getEdgeRealizer(atPort).setSourcePort(port);
        Edge free = graph.createEdge(b, a);
        graph.setSelected(a, true);
        // free is selected too but is not on the port, and the assertions expect it to survive
        // under this mask.
        graph.setSelected(new EdgeList(free).edges(), true);
        SelectionAction action = new SelectionAction(view);
        action.setMask(SelectionAction.BITS_ALL & ~SelectionAction.BITS_NAVIGATE
                & ~SelectionAction.BIT_TWO);

        run(action);

        assertEquals(1, ra.portCount());
        assertEquals(other, ra.getPort(0));
        assertEquals(1, ra.labelCount());
        assertEquals("q", ra.getLabel(0).getText());
        // The removed edge no longer has a realizer in the graph.
        assertNull(graph.getEdgeRealizer(atPort));
        assertTrue(graph.getEdgeRealizer(free) != null);
    }

    @Test
    public void removalsActOnTheRealizerTheGraphHoldsAfterItsBackup()
    {
        Node a = graph.createNode();
        NodeRealizer backup = graph.getRealizer(a);
        NodeLabel label = new NodeLabel("n");
        label.setSelected(true);
        backup.addLabel(label);
        graph.setSelected(a, true);
        // When the action backs up the original realizer, the listener installs a copy with its
        // label selected in its place.
        graph.addGraphListener(e ->
        {
            if(e.getType() == GraphEvent.REALIZER_BACKUP && e.getData() == backup)
            {
                NodeRealizer copy = backup.copy();
                copy.getLabel(0).setSelected(true);
                graph.setRealizer(a, copy);
            }
        });
        SelectionAction action = new SelectionAction(view);
        // Only BIT_SIXTY_FOUR is set.
        action.setMask(SelectionAction.BIT_SIXTY_FOUR);

        run(action);

        // The backup keeps its label while the installed copy loses it, so the removal must read
        // the node's realizer after the backup event rather than use one fetched before it.
        assertEquals(1, backup.labelCount());
        assertEquals(0, graph.getRealizer(a).labelCount());
    }

    /**
     * Gives a fresh node a TableRealizer and hands back its table through the one-slot array,
     * since the return value is the node.
     */
    private Node table(Table[] out)
    {
        Node node = graph.createNode();
        TableRealizer realizer = new TableRealizer();
        graph.setRealizer(node, realizer);
        out[0] = realizer.getTable();
        return node;
    }

    @Test
    public void invertedKeepsTableThatLostARowAndNestedRowsGoFirst()
    {
        Table[] t = new Table[1];
        Node node = table(t);
        // A new table already has a row and a column at index 0.
        Row first = t[0].getRow(0);
        Row second = t[0].addRow();
        Row nested = second.addRow();
        second.setSelected(true);
        nested.setSelected(true);
        Column column = t[0].getColumn(0);
        t[0].addColumn().setSelected(true);
        graph.getRealizer(node).addLabel(new NodeLabel("r", new RowLabelModel(), nested));
        graph.setSelected(node, true);
        final ArrayList order = new ArrayList();
        SelectionAction action = new SelectionAction(view)
        {
            // Records each row passed to clearGroup before delegating, to check the order of
            // clearing.
            protected void clearGroup(Node target, Row row)
            {
                order.add(row);
                super.clearGroup(target, row);
            }
        };
        action.setMask(SelectionAction.BITS_ALL);
        // Inverted, the selected node is expected to stay while its selected rows, the selected
        // column and the row's label are removed.
        action.setInverted(true);

        run(action);

        assertTrue(graph.contains(node));
        assertEquals(1, t[0].rowCount());
        assertEquals(first, t[0].getRow(0));
        // The nested row is cleared before its parent second.
        assertEquals(nested, order.get(0));
        assertEquals(second, order.get(1));
        assertEquals(1, t[0].columnCount());
        assertEquals(column, t[0].getColumn(0));
        // The label was bound to the nested row through RowLabelModel and goes with it.
        assertEquals(0, graph.getRealizer(node).labelCount());
    }

    @Test
    public void tableGoesWhenNotInvertedAndLoneRowStays()
    {
        Table[] t = new Table[1];
        Node node = table(t);
        Row lone = t[0].getRow(0);
        lone.setSelected(true);
        graph.setSelected(node, true);
        SelectionAction action = new SelectionAction(view);
        action.setMask(SelectionAction.BITS_ALL);
        // Inverted, the table's only row is selected yet stays, and so does the node.
        action.setInverted(true);

        run(action);

        assertEquals(1, t[0].rowCount());
        assertTrue(graph.contains(node));

        // Not inverted, the same selection removes the whole node.
        action.setInverted(false);
        run(action);
        assertFalse(graph.contains(node));
    }

    @Test
    public void hierarchyRunsInTraversalOrder()
    {
        HierarchyManager tree = new HierarchyManager(graph);
        Node top = graph.createNode();
        // The group node is created through the manager, and child is then placed inside it.
        Node group = tree.createGroupNode(graph);
        Node child = graph.createNode();
        tree.setParent(new NodeList(child), group);
        graph.setSelected(top, true);
        graph.setSelected(group, true);
        graph.setSelected(child, true);
        final ArrayList order = new ArrayList();
        SelectionAction action = new SelectionAction(view)
        {
            protected void discardTarget(ViewGraph frame, Node target)
            {
                order.add(target);
                super.discardTarget(frame, target);
            }
        };
        action.setMask(SelectionAction.BIT_EIGHT | SelectionAction.BIT_SIXTEEN);

        run(action);

        // All three selected nodes reach discardTarget; group comes before its child, leaving top
        // first.
        assertEquals(3, order.size());
        assertEquals(group, order.get(1));
        assertEquals(child, order.get(2));
        assertEquals(0, graph.nodeCount());
    }

    @Test
    public void keepingParentBoundsSparesTheGroupsBounds()
    {
        HierarchyManager tree = new HierarchyManager(graph);
        Node group = tree.createGroupNode(graph);
        Node left = graph.createNode();
        Node right = graph.createNode();
        graph.setLocation(right, 100, 0);
        tree.setParent(new NodeList(left), group);
        tree.setParent(new NodeList(right), group);
        // Width before any removal, to compare against once right is removed.
        double width = graph.getRealizer(group).getWidth();
        graph.setSelected(right, true);
        SelectionAction action = new SelectionAction(view);
        // With parent bounds kept, removing right leaves the group's width unchanged and its
        // auto-bounds feature still enabled.
        action.setKeepingParentBounds(true);

        run(action);

        assertEquals(width, graph.getRealizer(group).getWidth(), 0);
        assertTrue(graph.getRealizer(group).getAutoBoundsFeature().isEnabled());

        graph.setSelected(left, true);
        // right is reused for a new node placed at (50, 0), then put into the group.
        graph.setLocation(right = graph.createNode(), 50, 0);
        tree.setParent(new NodeList(right), group);
        // With the flag off, removing left is expected to change the group's width to 40.
        action.setKeepingParentBounds(false);
        run(action);

        assertEquals(40, graph.getRealizer(group).getWidth(), 0);
    }
}
