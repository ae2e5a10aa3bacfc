/*
 * Walks a sequence of graph items.
 */
package app.graph;

public interface ItemCursor
{
    boolean ok();

    Object current();

    void next();
}
