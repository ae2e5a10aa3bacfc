/*
 * Adds to its results each node it is given that is also one of its targets and whose kind bit
 * (see HierarchyWalker.kindOf) is in its mask.
 */
package app.table;

import java.util.Collection;

import app.graph.Node;

class MaskedCallback extends CollectingCallback
{
    private final Collection targets;
    private final int mask;

    MaskedCallback(Collection targets, Collection results, int mask)
    {
        super(results);
        this.targets = targets;
        this.mask = mask;
    }

    boolean accepts(Node node)
    {
        return targets.contains(node) && (mask & HierarchyWalker.kindOf(tree, node)) != 0;
    }
}
