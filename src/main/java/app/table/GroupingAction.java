/*
 * Puts the chosen nodes, by default the selected ones, into a new group node and labels it.
 * applySelection collects the nodes and copies the selection, and groupSelection does the work
 * inside one document update. When no node is chosen and createWhenEmpty is set, it creates an
 * empty group node at the view center instead. decorate labels whatever node results, and the
 * copied selection is reselected when restoresSelection allows. Subclass hooks run around node
 * creation and moving and supply the names and the inclusion test.
 */
package app.table;

import java.awt.event.ActionEvent;

public class GroupingAction extends DiagramViewAction
{
    /**
     * When false, an empty selection produces no group node.
     */
    private boolean createWhenEmpty = false;

    public GroupingAction()
    {
        this(null);
    }

    public GroupingAction(DiagramView view)
    {
        super(ActionNames.GROUPING.toString(), view);
    }

    public void actionPerformed(ActionEvent event)
    {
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
        // Without a grouping manager nothing is grouped and the selection is not restored.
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

            // Copied before grouping so the earlier selection can be reselected afterwards.
            app.graph.NodeList tempSelection =
            new app.graph.NodeList(document.selectedNodes());

            // The node this returns is not used here.
            groupSelection(selection, diagramview);

            iterator = tempSelection.nodes();
            while (iterator.ok())
            {
                app.graph.Node node = iterator.node();
                if (restoresSelection())
                {
                    document.setSelected(node, true);
                }
                iterator.next();
            }
        }
    }

    protected app.graph.Node groupSelection(app.graph.NodeList selection, DiagramView diagramview)
    {
        Diagram document = diagramview.getDiagram();
        document.beginUpdate();
        try
        {
            app.graph.Node repr = null;
            // An empty selection yields null unless createWhenEmpty is set.
            if (selection.isEmpty())
            {
                if (isCreateWhenEmpty())
                {
                    repr = createNode(diagramview);
                }
            }
            else
            {
                repr = groupNodes(selection, diagramview);
            }
            // decorate is skipped when no node was produced.
            if (repr != null)
            {
                decorate(repr, diagramview);
            }
            return repr;
        }
        finally
        {
            // endUpdate runs even if creation, grouping or labeling throws.
            document.endUpdate();
        }
    }

    protected void decorate(app.graph.Node node, DiagramView diagramview)
    {
        NodeRealizer realizer = diagramview.getDiagram().getRealizer(node);
        // A group realizer gets two labels, the group name at index 0 and the folder name at index
        // 1, which by default are "Group" and "Folder". Any other realizer gets only the group
        // name as its label text.
        if (realizer instanceof GroupNodeRealizer)
        {
            GroupNodeRealizer groupRealizer = (GroupNodeRealizer)realizer;
            groupRealizer.getLabel(0).setText(getGroupName(node, diagramview));
            groupRealizer.getLabel(1).setText(getFolderName(node, diagramview));
        }
        else
        {
            realizer.setLabelText(getGroupName(node, diagramview));
        }
    }

    protected String getFolderName(app.graph.Node node, DiagramView diagramview)
    {
        return "Folder";
    }

    protected String getGroupName(app.graph.Node node, DiagramView diagramview)
    {
        return "Group";
    }

    protected app.graph.Node createNode(DiagramView diagramview)
    {
        Diagram document = diagramview.getDiagram();
        app.graph.Node repr =
        getGroupingManager(document).createGroupNode(document);
        // With no nodes to place the group around, the view center is used.
        document.setCenter(repr, diagramview.getCenter().getX(), diagramview.getCenter().getY());
        return repr;
    }

    protected app.graph.Node groupNodes(app.graph.NodeList selection, DiagramView diagramview)
    {
        Diagram document = diagramview.getDiagram();
        // The new group is created under the common parent of the nodes, so it takes their place
        // in the hierarchy before they move into it.
        app.graph.Node parent = getGroupingManager(document).commonParent(selection);
        app.graph.Node repr = getGroupingManager(document).createChildGroup(parent);
        // onNodeCreated sees the group while it is still empty; onNodeSetup runs after the nodes
        // have moved in.
        onNodeCreated(repr, document);
        getGroupingManager(document).moveToGroup(selection, repr);
        onNodeSetup(repr, document);
        return repr;
    }

    protected boolean shouldInclude(Diagram document, app.graph.Node node)
    {
        return document.isSelected(node);
    }

    /**
     * Empty by default; runs before the selected nodes move into the new group.
     */
    protected void onNodeCreated(app.graph.Node node, Diagram document)
    {
    }

    /**
     * Empty by default; runs after the selected nodes have moved into the group.
     */
    protected void onNodeSetup(app.graph.Node node, Diagram document)
    {
    }

    public boolean isCreateWhenEmpty()
    {
        return createWhenEmpty;
    }

    public void setCreateWhenEmpty(boolean flag)
    {
        createWhenEmpty = flag;
    }

}
