/*
 * Helpers for animation steps: updaters registered on a node, told of each move of it, and paths
 * clipped to a rectangle.
 */
package app.table;

import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import app.geom.Placement;

public final class ViewSupport
{
    private static final Map updaters = new WeakHashMap();

    public static void addUpdater(NodeView node, ViewUpdater updater)
    {
        ArrayList list = (ArrayList) updaters.get(node);
        if(list == null)
        {
            list = new ArrayList();
            updaters.put(node, list);
        }
        list.add(updater);
    }

    public static void removeUpdater(NodeView node, ViewUpdater updater)
    {
        ArrayList list = (ArrayList) updaters.get(node);
        if(list != null && list.remove(updater) && list.isEmpty())
        {
            updaters.remove(node);
        }
    }

    /**
     * Tells the updaters registered on the node that it has moved.
     */
    static void nodeMoved(NodeView node)
    {
        ArrayList list = (ArrayList) updaters.get(node);
        if(list != null)
        {
            for(Iterator it = new ArrayList(list).iterator(); it.hasNext();)
            {
                ((ViewUpdater) it.next()).update();
            }
        }
    }

    /**
     * The path clipped to the rectangle. The context is the placement the path is shown for; the
     * clip does not depend on it.
     */
    public static ClippedPath clipPath(Shape path, Rectangle clip, Placement context)
    {
        return new ClippedPath(path, clip);
    }
}
