/*
 * An event of a graph: what happened (its type) and the item or realizer it happened to.
 */
package app.graph;

import java.util.EventObject;

public class GraphEvent extends EventObject
{
    public static final int ITEM_CREATED = 1;
    /** The data is the realizer an item had before a change, handed on so it can be kept. */
    public static final int REALIZER_BACKUP = 2;
    public static final int ITEM_REMOVED = 3;
    public static final int PRE_EVENT = 4;
    public static final int POST_EVENT = 5;

    private final int type;
    private final Object data;

    public GraphEvent(Object source, int type, Object data)
    {
        super(source);
        this.type = type;
        this.data = data;
    }

    public int getType()
    {
        return type;
    }

    public Object getData()
    {
        return data;
    }
}
