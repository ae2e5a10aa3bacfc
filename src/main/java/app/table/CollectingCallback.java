/*
 * Adds each node it is given and accepts to its collection; this class accepts every node. The
 * HierarchyWalker that runs it hands it the walk's hierarchy, which the subclasses' tests read.
 */
package app.table;

import java.util.Collection;

import app.graph.Node;
import app.table.hierarchy.HierarchyManager;
import app.table.hierarchy.NodeCallback;

class CollectingCallback implements NodeCallback
{
    private final Collection collection;
    HierarchyManager tree;

    CollectingCallback(Collection collection)
    {
        this.collection = collection;
    }

    public void collect(Node node)
    {
        if(accepts(node))
        {
            collection.add(node);
        }
    }

    boolean accepts(Node node)
    {
        return true;
    }
}
