/*
 * Base of actions that change a view's group hierarchy: finds the view and the hierarchy, and
 * offers hooks around the making of a group.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.graph.Node;
import app.table.hierarchy.HierarchyManager;

public abstract class HierarchyAction extends AbstractAction
{
    private final GraphView view;
    private boolean selectingResult = true;

    protected HierarchyAction(String name, GraphView view)
    {
        super(name);
        this.view = view;
    }

    protected GraphView getView(ActionEvent event)
    {
        return ViewActions.viewOf(event, view);
    }

    protected HierarchyManager getHierarchy(ViewGraph graph)
    {
        return graph.getHierarchyManager();
    }

    public boolean isSelectingResult()
    {
        return selectingResult;
    }

    public void setSelectingResult(boolean selectingResult)
    {
        this.selectingResult = selectingResult;
    }

    protected void prepareGroup(Node group, ViewGraph graph)
    {
    }

    protected void completeGroup(Node group, ViewGraph graph)
    {
    }
}
