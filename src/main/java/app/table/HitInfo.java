/*
 * What lies at a point of a diagram: the nodes of the filter whose realizer contains it, in the
 * filter's order. The flag its callers pass (always false) changes nothing.
 */
package app.table;

import java.util.Iterator;

import app.graph.ItemCursor;
import app.graph.Node;
import app.graph.NodeList;

public class HitInfo
{
    private final NodeList hits = new NodeList();

    public HitInfo(Diagram diagram, NodeList filter, double x, double y, boolean flag)
    {
        for(Iterator it = filter.iterator(); it.hasNext();)
        {
            Node node = (Node) it.next();

            if(diagram.getRealizer(node).contains(x, y))
            {
                hits.add(node);
            }
        }
    }

    public boolean hasHitNodes()
    {
        return !hits.isEmpty();
    }

    public ItemCursor hitNodes()
    {
        return hits.nodes();
    }
}
