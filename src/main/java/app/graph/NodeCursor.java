/*
 * Walks a sequence of nodes, forward or backward.
 */
package app.graph;

public interface NodeCursor extends ItemCursor
{
    Node node();

    void prev();

    void toLast();
}
