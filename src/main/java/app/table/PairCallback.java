/*
 * Adds to its parts each node it is given whose parent group is one of its targets.
 */
package app.table;

import java.util.Collection;

import app.graph.Node;

class PairCallback extends CollectingCallback
{
    private final Collection targets;

    PairCallback(Collection targets, Collection parts)
    {
        super(parts);
        this.targets = targets;
    }

    boolean accepts(Node node)
    {
        return targets.contains(tree.getParentNode(node));
    }
}
