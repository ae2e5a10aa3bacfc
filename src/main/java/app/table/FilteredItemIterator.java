/*
 * Walks a node's edges from last to first and enqueues each edge whose target the ItemTraversal
 * has not yet visited, skipping self-loops. It pauses whenever the traversal's pending queue is
 * non-empty and resumes at the same edge on the next advance.
 */
package app.table;

final class FilteredItemIterator implements TraversalStep
{
    private final app.graph.EdgeCursor iterator;
    private final ItemTraversal this$0;

    FilteredItemIterator(ItemTraversal diagramitemcontainer, app.graph.Node diagramitem)
    {
        this$0 = diagramitemcontainer;
        iterator = diagramitem.edges();
        iterator.toLast();
    }

    public boolean advance()
    {
        while (iterator.ok())
        {
            // After one edge is enqueued, pending is non-empty, so the loop stops until the caller
            // drains it.
            if (!this$0.pending.isEmpty())
            {
                break;
            }
            app.graph.Edge diagramnode = iterator.edge();
            if (!diagramnode.isSelfLoop() && !this$0.visited.get(diagramnode.target().index()))
            {
                this$0.enqueue(diagramnode);
            }
            iterator.prev();
        }
        // True once every edge has been examined; false means the walk paused.
        return !iterator.ok();
    }
}
