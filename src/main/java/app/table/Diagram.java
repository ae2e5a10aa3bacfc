/*
 * A graph edited as one document: its changes are bracketed by beginUpdate and endUpdate (the pre
 * and post events), and its hierarchy, when it is a GroupingManager, is its grouping manager.
 */
package app.table;

import app.table.hierarchy.GroupingManager;

public class Diagram extends ViewGraph
{
    public void beginUpdate()
    {
        firePreEvent();
    }

    public void endUpdate()
    {
        firePostEvent();
    }

    /**
     * The grouping manager, or null when the diagram has none.
     */
    public GroupingManager getGroupingManager()
    {
        return (getHierarchyManager() instanceof GroupingManager) ?
                (GroupingManager) getHierarchyManager() : null;
    }
}
