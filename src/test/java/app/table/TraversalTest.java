/*
 * Tests ItemTraversal, FilteredItemIterator and ItemGroup on a fresh ViewGraph. One test runs a
 * full traversal with a callback that collects visited nodes. Another steps the iterator by hand
 * and reads the traversal's visited set and pending queue directly. The last two check that an
 * ItemGroup iterator yields only items of a requested class, in insertion order, and keeps the
 * Iterator contract on remove and exhaustion.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

import app.graph.Node;
import b.base.Item;

public class TraversalTest
{
    private final ViewGraph graph = new ViewGraph();

    /**
     * Marker type with no members, used only as the class to filter by.
     */
    static class Special implements Item
    {
    }

    /**
     * Creates count nodes in order, so array indices follow creation order.
     */
    private Node[] nodes(int count)
    {
        Node[] nodes = new Node[count];

        for(int i = 0; i < count; i++)
        {
            nodes[i] = graph.createNode();
        }

        return nodes;
    }

    @Test
    public void visitsReachableNodesOnceTakingEdgesLastToFirst()
    {
        Node[] n = nodes(5);
        Node a = n[0], b = n[1], c = n[2], d = n[3];
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        // The self-loop on c must not visit c again.
        graph.createEdge(c, c);
        graph.createEdge(b, d);
        // This edge leads back to the start; a is still visited once.
        graph.createEdge(d, a);
        // n[4] only points into a and is never reached from a, so it is not visited.
        graph.createEdge(n[4], a);
        ArrayList order = new ArrayList();

        new ItemTraversal().traverse(a, new CollectingCallback(order));

        // From a, the edge to c (created last) is taken before the edge to b; c adds nothing new,
        // then b leads to d, and d's edge back to a is skipped.
        assertEquals(Arrays.asList(a, c, b, d), order);
    }

    @Test
    public void iteratorPausesWhilePendingIsNotEmpty()
    {
        Node[] n = nodes(4);

        for(int i = 1; i < 4; i++)
        {
            graph.createEdge(n[0], n[i]);
        }

        ItemTraversal traversal = new ItemTraversal();
        // Marks n[3] as visited by its index before the walk starts, so its edge leads nowhere
        // new.
        traversal.visited.set(n[3].index());
        FilteredItemIterator step = new FilteredItemIterator(traversal, n[0]);

        assertFalse(step.advance());
        assertFalse(step.advance());
        // After two advances that yield nothing, exactly one edge waits, the one to n[2].
        assertEquals(1, traversal.pending.size());
        assertSame(n[2], ((app.graph.Edge) traversal.pending.removeFirst()).target());
        // Once the test empties the queue, advance succeeds and leaves the edge to n[1] queued.
        assertTrue(step.advance());
        assertSame(n[1], ((app.graph.Edge) traversal.pending.removeFirst()).target());
    }

    @Test
    public void groupHandsOutItsItemsOfOneClass()
    {
        ItemGroup group = new ItemGroup();
        Special first = new Special();
        Special second = new Special();
        // Items of other anonymous classes sit between the Special ones and must be skipped.
        group.add(new Item() {});
        group.add(first);
        group.add(new Item() {});
        group.add(second);
        ArrayList found = new ArrayList();

        for(Iterator it = group.items(Special.class); it.hasNext();)
        {
            found.add(it.next());
        }

        assertEquals(Arrays.asList(first, second), found);
    }

    @Test
    public void filteredIteratorConsumesEachItemOnceAndRefusesRemove()
    {
        ItemGroup group = new ItemGroup();
        Special only = new Special();
        group.add(new Item() {});
        group.add(only);
        Iterator it = group.items(Special.class);

        assertTrue(it.hasNext());
        // A second hasNext must not consume the item found by the first.
        assertTrue(it.hasNext());
        try
        {
            // remove is refused even before next has been called.
            it.remove();
            fail();
        }
        catch(UnsupportedOperationException expected)
        {
        }
        assertSame(only, it.next());
        assertFalse(it.hasNext());
        try
        {
            it.next();
            fail();
        }
        catch(NoSuchElementException expected)
        {
        }
        // A new iterator finds the item again, so consuming it did not take it out of the group.
        assertSame(only, group.items(Special.class).next());
    }
}
