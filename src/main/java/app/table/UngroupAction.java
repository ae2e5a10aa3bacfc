/*
 * Ungroups the nodes picked by shouldInclude, by default the selected ones, through the diagram's
 * grouping manager within one document update. applySelection collects those nodes and copies the
 * current selection, then runs createTarget, ungroup and finishTarget between beginUpdate and
 * endUpdate. Afterwards it reselects the copied nodes if restoresSelection allows. Unlike
 * grouping, no lock check is made before ungrouping.
 */
package app.table;

import java.awt.event.ActionEvent;

public class UngroupAction extends DiagramViewAction
{
    public UngroupAction()
    {
        this(null);
    }

    public UngroupAction(DiagramView view)
    {
        super(ActionNames.UNGROUP.toString(), view);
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
        // Without a grouping manager neither ungrouping nor the selection restore happens.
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

            // Copied first so the earlier selection can be restored once ungrouping is done.
            app.graph.NodeList tempSelection =
            new app.graph.NodeList(document.selectedNodes());

            // With nothing included the update is skipped, but the restore loop below still runs.
            if (!selection.isEmpty())
            {
                document.beginUpdate();
                try
                {
                    // The default target is a new empty NodeData that only finishTarget receives;
                    // ungroup works from the node list alone.
                    app.graph.NodeData newNode = createTarget(selection, document);
                    groupingManager.ungroup(selection);
                    finishTarget(newNode, document);
                }
                finally
                {
                    // In finally so the update is closed even if ungroup throws.
                    document.endUpdate();
                }
            }

            iterator = tempSelection.nodes();
            while (iterator.ok())
            {
                app.graph.Node node = iterator.node();
                // Checked per node; when false, the earlier selection is left cleared.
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
