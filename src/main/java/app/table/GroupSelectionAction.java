/*
 * Groups the nodes picked by shouldInclude, by default the selected ones, through the diagram's
 * grouping manager. applySelection collects those nodes and takes a copy of the current selection.
 * It then runs createTarget, group and finishTarget between beginUpdate and endUpdate, and
 * afterwards reselects the copied nodes if restoresSelection allows. Subclasses can change which
 * nodes are included and add work before and after grouping.
 */
package app.table;

import java.awt.event.ActionEvent;

public class GroupSelectionAction extends DiagramViewAction
{
    public GroupSelectionAction()
    {
        this(null);
    }

    public GroupSelectionAction(DiagramView view)
    {
        super(ActionNames.GROUP_SELECTION.toString(), view);
    }

    public void actionPerformed(ActionEvent event)
    {
        // The action does nothing without a view.
        DiagramView view = getView(event);
        if (view != null)
        {
            applySelection(view);
            view.getDiagram().updateViews();
        }
    }

    public void applySelection(DiagramView diagramview)
    {
        Diagram document = diagramview.getDiagram();
        app.table.hierarchy.GroupingManager groupingManager = getGroupingManager(document);
        // Without a grouping manager no grouping is done and no selection is restored.
        if (groupingManager != null)
        {
            app.graph.NodeList selection = new app.graph.NodeList();
            app.graph.NodeCursor iterator = document.nodes();

            while (iterator.ok())
            {
                app.graph.Node node = iterator.node();

                if (shouldInclude(document, node))
                {
                    selection.add(node);
                }
                iterator.next();
            }

            // Copied before grouping so the earlier selection can be restored afterwards.
            app.graph.NodeList tempSelection =
            new app.graph.NodeList(document.selectedNodes());

            // Skipped when nothing was included or the manager reports the document locked. The
            // selection restore below still runs in both cases.
            if (!selection.isEmpty() && !groupingManager.isLocked(document))
            {
                document.beginUpdate();
                try
                {
                    // The default target is a new empty NodeData. It reaches only finishTarget and
                    // is not passed to group.
                    app.graph.NodeData newNode = createTarget(selection, document);
                    groupingManager.group(document, selection);
                    finishTarget(newNode, document);
                }
                finally
                {
                    // Placed in finally so a failing group call still closes the update.
                    document.endUpdate();
                }
            }

            iterator = tempSelection.nodes();
            while (iterator.ok())
            {
                app.graph.Node node = iterator.node();
                // restoresSelection is asked for every node; when it returns false, no node is
                // reselected.
                if (restoresSelection())
                {
                    document.setSelected(node, true);
                }
                iterator.next();
            }
        }
    }

    protected boolean shouldInclude(Diagram document, app.graph.Node node)
    {
        return document.isSelected(node);
    }

    protected app.graph.NodeData createTarget(app.graph.NodeList selection, Diagram document)
    {
        return new app.graph.NodeData();
    }

    protected void finishTarget(app.graph.NodeData target, Diagram document)
    {
    }
}
