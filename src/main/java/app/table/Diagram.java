/*
 * A graph edited as one document: its changes are bracketed by beginUpdate and endUpdate (the pre
 * and post events), and its hierarchy, when it is a GroupingManager, is its grouping manager. It
 * tells its model listeners of each node and edge it creates or removes.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;

import app.graph.GraphEvent;
import app.table.hierarchy.GroupingManager;

public class Diagram extends ViewGraph
{
    private final ArrayList modelListeners = new ArrayList();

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

    public void addListener(ModelListener listener)
    {
        modelListeners.add(listener);
    }

    public void removeListener(ModelListener listener)
    {
        modelListeners.remove(listener);
    }

    protected void fire(int type, Object data)
    {
        super.fire(type, data);

        if(type == GraphEvent.ITEM_CREATED || type == GraphEvent.ITEM_REMOVED)
        {
            ModelEvent event = new ModelEvent(this, data);

            for(Iterator it = new ArrayList(modelListeners).iterator(); it.hasNext();)
            {
                ((ModelListener) it.next()).modelChanged(event);
            }
        }
    }
}
