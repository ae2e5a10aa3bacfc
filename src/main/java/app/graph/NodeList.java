/*
 * A list of nodes that hands out a cursor over itself.
 */
package app.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList
{
    public NodeList()
    {
    }

    public NodeList(Node node)
    {
        add(node);
    }

    public NodeList(NodeCursor cursor)
    {
        for(; cursor.ok(); cursor.next())
        {
            add(cursor.node());
        }
    }

    public NodeCursor nodes()
    {
        return new ListCursor(this);
    }
}
