/*
 * Walks each target node and, depth first, its descendants in a hierarchy, down to depth levels
 * below the target (0: the target alone). It hands the callback each node, once, whose kind is in
 * flags (SelectionAction's bits: 8 plain, 16 group, 32 table); the targets themselves only when
 * includeTargets is set.
 */
package app.table;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import app.graph.Node;
import app.table.grid.TableRealizer;
import app.table.hierarchy.HierarchyManager;
import app.table.hierarchy.NodeCallback;

class HierarchyWalker
{
    private final HierarchyManager tree;
    private final byte depth;
    private final int flags;
    private final boolean includeTargets;

    HierarchyWalker(HierarchyManager tree, byte depth, int flags, boolean includeTargets)
    {
        this.tree = tree;
        this.depth = depth;
        this.flags = flags;
        this.includeTargets = includeTargets;
    }

    /**
     * The node's kind bit: 32 for a table node, 16 for a group node, 8 for a plain one.
     */
    static int kindOf(HierarchyManager tree, Node node)
    {
        if(tree.getGraph().getRealizer(node) instanceof TableRealizer)
        {
            return SelectionAction.BIT_THIRTY_TWO;
        }

        return tree.isGroupNode(node) ? SelectionAction.BIT_SIXTEEN : SelectionAction.BIT_EIGHT;
    }

    void walk(Collection targets, NodeCallback callback)
    {
        if(callback instanceof CollectingCallback)
        {
            ((CollectingCallback) callback).tree = tree;
        }

        HashSet seen = new HashSet();

        for(Iterator it = targets.iterator(); it.hasNext();)
        {
            visit((Node) it.next(), 0, seen, callback);
        }
    }

    private void visit(Node node, int level, HashSet seen, NodeCallback callback)
    {
        // A node goes to the callback once, but a target met below another target still gets
        // its own levels walked.
        if((level > 0 || includeTargets) && (flags & kindOf(tree, node)) != 0 && seen.add(node))
        {
            callback.collect(node);
        }

        if(level < depth)
        {
            for(Iterator it = tree.getChildren(node).iterator(); it.hasNext();)
            {
                visit((Node) it.next(), level + 1, seen, callback);
            }
        }
    }
}
