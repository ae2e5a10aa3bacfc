/*
 * Static helpers that build the NodeCallback variants and run a HierarchyWalker over a target
 * collection with one of them. The private constructor keeps the class from being instantiated.
 */
package app.table;

import java.util.Collection;

import app.table.hierarchy.HierarchyManager;
import app.table.hierarchy.NodeCallback;

class ActionFactory
{
    private ActionFactory()
    {
    }

    static void apply(HierarchyManager p_tree, Collection p_targets, byte p_depth,
                      int p_flags, boolean p_includeTargets, NodeCallback p_callback)
    {
        // A new walker is built on every call, so the depth, flags and includeTargets of one
        // call never carry over to the next.
        HierarchyWalker visitor = new HierarchyWalker(p_tree, p_depth, p_flags,
                p_includeTargets);

        visitor.walk(p_targets, p_callback);
    }

    static NodeCallback create(Collection p_targets)
    {
        return new CollectingCallback(p_targets);
    }

    static NodeCallback create(Collection p_targets, Collection p_results,
			    int p_mask)
    {
        return new MaskedCallback(p_targets, p_results, p_mask);
    }

    static NodeCallback create(Collection p_targets, Collection p_parts)
    {
        return new PairCallback(p_targets, p_parts);
    }
}
