/*
 * Base of the hierarchy actions that work on a diagram view: finds the view and the diagram's
 * grouping manager, and says whether the selection is restored after the action.
 */
package app.table;

import java.awt.event.ActionEvent;

import app.table.hierarchy.GroupingManager;

public abstract class DiagramViewAction extends HierarchyAction
{
    private boolean restoresSelection = true;

    protected DiagramViewAction(String name, DiagramView view)
    {
        super(name, view);
    }

    /**
     * The given view, else the DiagramView the event came from, else null.
     */
    protected DiagramView getView(ActionEvent event)
    {
        GraphView found = super.getView(event);
        return (found instanceof DiagramView) ? (DiagramView) found : null;
    }

    protected GroupingManager getGroupingManager(Diagram diagram)
    {
        return diagram.getGroupingManager();
    }

    public boolean restoresSelection()
    {
        return restoresSelection;
    }

    public void setRestoresSelection(boolean restoresSelection)
    {
        this.restoresSelection = restoresSelection;
    }
}
