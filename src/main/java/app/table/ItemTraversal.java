/*
 * Visits every node reachable from a start node over its edges once, depth first. Each visited
 * node gets a FilteredItemIterator, which enqueues its edges to unvisited targets one at a time;
 * the traversal visits each enqueued target before that iterator resumes. One traversal walks once.
 */
package app.table;

import java.util.BitSet;
import java.util.LinkedList;

import app.graph.Edge;
import app.graph.Node;
import app.table.hierarchy.NodeCallback;

public class ItemTraversal
{
    final LinkedList pending = new LinkedList();
    final BitSet visited = new BitSet();
    private final LinkedList steps = new LinkedList();

    void enqueue(Edge edge)
    {
        pending.add(edge);
    }

    /**
     * Hands the start node and then each node reached from it to the callback, in visiting order.
     */
    public void traverse(Node start, NodeCallback callback)
    {
        visit(start, callback);

        while(!steps.isEmpty())
        {
            if(((TraversalStep) steps.getFirst()).advance())
            {
                steps.removeFirst();
            }

            while(!pending.isEmpty())
            {
                visit(((Edge) pending.removeFirst()).target(), callback);
            }
        }
    }

    private void visit(Node node, NodeCallback callback)
    {
        if(!visited.get(node.index()))
        {
            visited.set(node.index());
            callback.collect(node);
            steps.addFirst(new FilteredItemIterator(this, node));
        }
    }
}
