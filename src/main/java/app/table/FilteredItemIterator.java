/*
 * Walks a node's edges from last to first and enqueues each edge whose target the ItemTraversal
 * has not yet visited, skipping self-loops. It pauses whenever the traversal's pending queue is
 * non-empty and resumes at the same edge on the next advance.
 */
package app.table;

final class FilteredItemIterator implements TraversalStep
{
    private final app.graph.EdgeCursor iterator;
    private final ItemTraversal traversal;

    FilteredItemIterator(ItemTraversal traversal, app.graph.Node node)
    {
        this.traversal = traversal;
        iterator = node.edges();
        iterator.toLast();
    }

    public boolean advance()
    {
        while (iterator.ok())
        {
            // After one edge is enqueued, pending is non-empty, so the loop stops until the caller
            // drains it.
            if (!traversal.pending.isEmpty())
            {
                break;
            }
            app.graph.Edge edge = iterator.edge();
            if (!edge.isSelfLoop() && !traversal.visited.get(edge.target().index()))
            {
                traversal.enqueue(edge);
            }
            iterator.prev();
        }
        // True once every edge has been examined; false means the walk paused.
        return !iterator.ok();
    }
}
