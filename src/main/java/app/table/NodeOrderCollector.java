/*
 * Puts the nodes of a caller's list into traversal order: the list is emptied, and each node of it
 * that the traversal hands to collect is appended again.
 */
package app.table;

import java.util.ArrayList;
import java.util.HashSet;

import app.graph.Node;
import app.table.hierarchy.NodeCallback;

class NodeOrderCollector implements NodeCallback
{
    private final HashSet targets;
    private final ArrayList order;

    NodeOrderCollector(SelectionAction action, ArrayList list)
    {
        targets = new HashSet(list);
        order = list;
        list.clear();
    }

    public void collect(Node node)
    {
        if(targets.contains(node))
        {
            order.add(node);
        }
    }
}
