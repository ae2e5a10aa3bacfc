/*
 * Checks how ActionFactory.apply walks a small group hierarchy under different levels, flag masks
 * and preserve settings, handing each chosen node to a collecting callback, and checks how Bounds
 * clamps and contains points. The fields build group g holding a and child group h, which holds b
 * and t. Field initialisers run in textual order, so each parent exists before child() attaches a
 * node to it.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import app.graph.Node;
import app.graph.NodeList;
import app.table.grid.TableRealizer;
import app.table.hierarchy.HierarchyManager;

public class ActionFactoryTest
{
    private final ViewGraph graph = new ViewGraph();
    private final HierarchyManager tree = new HierarchyManager(graph);
    private final Node g = tree.createGroupNode(graph);
    private final Node a = child(g);
    private final Node h = tree.createChildGroupNode(g);
    private final Node b = child(h);
    private final Node t = child(h);

    /**
     * Creates a plain node and parents it under the given group through the shared
     * HierarchyManager.
     */
    private Node child(Node parent)
    {
        Node node = graph.createNode();
        tree.setParent(new NodeList(node), parent);
        return node;
    }

    /**
     * Runs apply with a callback that appends every node it receives to a fresh list, so the
     * result shows both which nodes were chosen and in what order.
     */
    private List walk(List targets, int state, int flags, boolean preserve)
    {
        ArrayList found = new ArrayList();
        ActionFactory.apply(tree, targets, (byte) state, flags, preserve,
                ActionFactory.create(found));
        return found;
    }

    @Test
    public void walksTargetsAndDescendantsByLevelsKindsAndPreserve()
    {
        graph.setRealizer(t, new TableRealizer());
        List targets = Arrays.asList(g, h);

        // Expected here: level 0 yields nothing; level 1 with preserve keeps the targets and all
        // descendants in depth-first order; level 2 without preserve drops the targets themselves;
        // masks 16 and 32 each narrow the result, 32 down to t, the only node given a
        // TableRealizer.
        assertEquals(Arrays.asList(), walk(targets, 0, 56, false));
        assertEquals(Arrays.asList(g, a, h, b, t), walk(targets, 1, 56, true));
        assertEquals(Arrays.asList(a, h, b, t), walk(targets, 2, 56, false));
        assertEquals(Arrays.asList(g, h), walk(targets, 2, 16, true));
        assertEquals(Arrays.asList(t), walk(targets, 2, 32, false));
    }

    @Test
    public void maskedAndPairCallbacksKeepWhatTheirTargetsSelect()
    {
        Collection results = new ArrayList();
        // With mask 8 the expected [a, b] drops h from the callback's own list; the pair callback
        // for [h] instead yields h's children b and t.
        ActionFactory.apply(tree, Arrays.asList(g), (byte) 2, 56, true,
                ActionFactory.create(Arrays.asList(a, h, b), results, 8));
        assertEquals(Arrays.asList(a, b), results);

        Collection parts = new ArrayList();
        ActionFactory.apply(tree, Arrays.asList(g), (byte) 2, 56, true,
                ActionFactory.create(Arrays.asList(h), parts));
        assertEquals(Arrays.asList(b, t), parts);
    }

    @Test
    public void boundsClampEachAxisAndContainTheirBorder()
    {
        Bounds bounds = new Bounds(0, 10, 0, 5);
        Point2D p = new Point2D.Double(12, -3);

        // clamp works in place, pulling x=12 down to the maximum 10 and y=-3 up to the minimum 0;
        // contains includes the border (10,5), and an empty Bounds accepts even extreme
        // coordinates.
        bounds.clamp(p);

        assertEquals(new Point2D.Double(10, 0), p);
        assertTrue(bounds.contains(10, 5));
        assertFalse(bounds.contains(10.5, 5));
        assertTrue(new Bounds().contains(1e300, -1e300));
    }
}
