/*
 * Puts the selected nodes into a new group node in the graph's hierarchy. When none qualify and
 * flag is set, it instead creates an empty group at the mouse position. insertTarget collects the
 * qualifying nodes. insertIntoSelection brackets creation with the graph's pre and post events.
 * createTargetFromSelection builds a child group under the nodes' common parent, reparents the
 * nodes, labels the group, registers it and sizes it around its content. The new group can then be
 * selected.
 */
package app.table;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.table.hierarchy.GroupNodeState;
import app.table.hierarchy.HierarchyManager;

public class GroupAction extends HierarchyAction
{
    /**
     * When true, an empty qualifying selection still produces an empty group at the mouse point;
     * by default it produces nothing.
     */
    private boolean flag = false;
    private static final long serialId =
            KeyFactory.create(-8820632148942866957L, -4502708481157604056L,
                    null).derive(139628893195794L);

    public GroupAction()
    {
        this(null);
    }

    public GroupAction(GraphView p_target)
    {
        super(ViewActions.GROUP_ACTION.toString(), p_target);
    }

    public void actionPerformed(ActionEvent p_action)
    {
        GraphView view = getView(p_action);

        if(view != null)
        {
            insertTarget(view);
            view.getGraph().updateViews();
        }
    }

    public void insertTarget(GraphView p_view)
    {
        boolean alert = NodeRealizer.alert;
        ViewGraph frame = p_view.getGraph();

        // Without a hierarchy nothing happens, and no events are fired.
        if(getHierarchy(frame) != null)
        {
            NodeList list = new NodeList();

            // Walk the selected nodes.
            NodeCursor it = frame.selectedNodes();

            while(it.ok())
            {
                Node target = it.node();

                // Iterating exit.
                if(alert) break;

                if(canInsert(frame, target))
                {
                    list.add(target);
                }

                it.next();

                // Iterating exit.
                if(alert) break;
            }

            Node group =
                    insertIntoSelection(list, p_view);

            // The result can be null when the list was empty and flag is off, so selection is
            // skipped.
            if(isSelectingResult() && group != null)
            {
                frame.setSelected(group, true);
            }
        }
    }

    /**
     * The post event is fired in finally, so it pairs with the pre event even if creation throws.
     */
    protected Node insertIntoSelection(NodeList p_list, 
            GraphView p_view)
    {
        ViewGraph frame = p_view.getGraph();
        frame.firePreEvent();

        try
        {
            Node target = null;

            // Empty list?
            if(p_list.isEmpty())
            {
                if(isFlag())
                {
                    target = createNewTarget(p_view);
                }
            }
            else
            {
                target = createTargetFromSelection(
                        p_list, p_view);
            }

            return target;
        }
        finally
        {
            frame.firePostEvent();
        }
    }

    protected Node createNewTarget(GraphView p_view)
    {
        ViewGraph frame = p_view.getGraph();

        // Create the target.
        Node target =
                getHierarchy(frame).createGroupNode(frame);

        // Place the target.
        frame.setCenter(target,
                p_view.getMousePoint().getX(),
                p_view.getMousePoint().getY());

        // Apply the labels.
        styleTarget(target, p_view);

        return target;
    }

    protected Node createTargetFromSelection(NodeList p_list,
            GraphView p_view)
    {
        ViewGraph frame = p_view.getGraph();

        // The group is created under the common parent of the nodes, so it sits where they sat
        // before being moved into it.
        HierarchyManager hierarchy = getHierarchy(frame);

        // Create the target.
        Node target =
                hierarchy.createChildGroupNode(hierarchy.commonParentOf(p_list));

        // Move the nodes into the new target.
        hierarchy.setParent(p_list, target);

        // Apply the labels.
        styleTarget(target, p_view);

        // Insets are zeroed before layoutTarget measures the content, so the group's bounds come
        // only from the fixed 5-pixel margin.
        frame.getRealizer(target).setInsets(new Rectangle2D.Double());

        prepareGroup(target, frame);

        hierarchy.registerGroup(target);

        layoutTarget(frame.getRealizer(target));

        completeGroup(target, frame);

        return target;
    }

    /**
     * Placement and layout for a target.
     *
     * @param p_comp The component.
     */
    protected void layoutTarget(NodeRealizer p_comp)
    {
        // For a ProxyRealizer, realizer 1 becomes the active one and is opened if it is a closed
        // GroupNodeState. A plain closed GroupNodeState is opened as well.
        wrapped:
        {
            // Are we dealing with a proxy?
            if(p_comp instanceof ProxyRealizer)
            {
                // Activate the second realizer.
                ProxyRealizer wrap = (ProxyRealizer) p_comp;
                p_comp = wrap.getRealizer(1);

                wrap.setActiveRealizer(p_comp);

                if(!(p_comp instanceof GroupNodeState) ||
                        ((GroupNodeState) p_comp).isOpen())
                {
                    break wrapped;
                }

                ((GroupNodeState) p_comp).setOpen(true);

                if(!NodeRealizer.alert)
                {
                    break wrapped;
                }
            }

            if(p_comp instanceof GroupNodeState &&
                    !((GroupNodeState) p_comp).isOpen())
            {
                ((GroupNodeState) p_comp).setOpen(true);
            }
        }

        // Set the node's size and location.
        ViewGraph frame = p_comp.getGraph();
        Node target = p_comp.getNode();

        Rectangle r = frame
                .getHierarchyManager().getContentGraph(target)
                .getBoundingBox();

        // The box grows by 5 on each side. For example, content at 100,50 measuring 200 by 80
        // gives a node at 95,45 measuring 210 by 90.
        frame.setSize(target, (int) r.getWidth() + 10,
                (int) r.getHeight() + 10);

        frame.setLocation(target, (int) r.getX() - 5,
                (int) r.getY() - 5);
    }

    /**
     * Label texts for a target.
     *
     * @param p_target The target.
     * @param p_view The view.
     */
    protected void styleTarget(Node p_target, GraphView p_view)
    {
        // A ProxyRealizer gets the primary text on realizer 0 and the secondary text on realizer
        // 1; any other realizer gets only the primary text.
        NodeRealizer comp = p_view.getGraph().getRealizer(p_target);

        // Does the target have several realizers?
        if(comp instanceof ProxyRealizer)
        {
            ProxyRealizer wrap = (ProxyRealizer) comp;

            wrap.getRealizer(0).setLabelText(
                    primaryLabel(p_target, p_view));

            wrap.getRealizer(1).setLabelText(
                    secondaryLabel(p_target, p_view));

            if(!NodeRealizer.alert)
            {
                return;
            }
        }

        comp.setLabelText(
                primaryLabel(p_target, p_view));
    }

    /**
     * Fixed texts that subclasses can override to label groups differently.
     */
    protected String secondaryLabel(Node p_target, GraphView p_view)
    {
        long key = GroupAction.serialId ^ 0x5de7a3b0a381L;

        return "Folder";
    }

    /**
     * Label for a target.
     *
     * @param p_target The target.
     * @param p_view The view.
     *
     * @return The label.
     */
    protected String primaryLabel(Node p_target, GraphView p_view)
    {
        long ignore = GroupAction.serialId ^ 0x4f649e4a0cbL;

        return "Group";
    }

    /**
     * Only selected nodes are put into the group.
     */
    protected boolean canInsert(ViewGraph p_frame, Node p_target)
    {
        return p_frame.isSelected(p_target);
    }

    public boolean isFlag()
    {
        return flag;
    }

    public void setFlag(boolean p_flag)
    {
        flag = p_flag;
    }
}
