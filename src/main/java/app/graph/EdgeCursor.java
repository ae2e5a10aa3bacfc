/*
 * Walks a sequence of edges, forward or backward.
 */
package app.graph;

public interface EdgeCursor extends ItemCursor
{
    Edge edge();

    void prev();

    void toLast();
}
