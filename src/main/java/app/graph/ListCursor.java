/*
 * A node or edge cursor over a snapshot of a list, so the list may change while it is walked.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Collection;

public class ListCursor implements NodeCursor, EdgeCursor
{
    private final ArrayList items;
    private int index;

    public ListCursor(Collection items)
    {
        this.items = new ArrayList(items);
    }

    public boolean ok()
    {
        return index >= 0 && index < items.size();
    }

    public Object current()
    {
        return items.get(index);
    }

    public void next()
    {
        index++;
    }

    public void prev()
    {
        index--;
    }

    public void toLast()
    {
        index = items.size() - 1;
    }

    public Node node()
    {
        return (Node) current();
    }

    public Edge edge()
    {
        return (Edge) current();
    }
}
