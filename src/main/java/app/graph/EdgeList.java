/*
 * A list of edges that hands out a cursor over itself.
 */
package app.graph;

import java.util.ArrayList;

public class EdgeList extends ArrayList
{
    public EdgeList(Edge edge)
    {
        add(edge);
    }

    public EdgeCursor edges()
    {
        return new ListCursor(this);
    }
}
