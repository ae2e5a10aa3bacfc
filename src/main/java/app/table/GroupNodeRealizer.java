/*
 * The realizer of a group node: the group name in label 0 and the folder name in label 1, an open
 * or closed state, and an auto-bounds feature (on from the start) that keeps its insets around its
 * content.
 */
package app.table;

import app.table.hierarchy.AutoBoundsFeature;
import app.table.hierarchy.GroupNodeState;

public class GroupNodeRealizer extends NodeRealizer implements GroupNodeState
{
    private boolean open = true;
    private AutoBoundsFeature autoBounds = new AutoBoundsFeature();

    public GroupNodeRealizer()
    {
        addLabel(new NodeLabel(""));
        addLabel(new NodeLabel(""));
        setInsets(new java.awt.geom.Rectangle2D.Double(5, 5, 5, 5));
    }

    public boolean isOpen()
    {
        return open;
    }

    public void setOpen(boolean open)
    {
        this.open = open;
    }

    public AutoBoundsFeature getAutoBoundsFeature()
    {
        return autoBounds;
    }

    public NodeRealizer copy()
    {
        GroupNodeRealizer copy = (GroupNodeRealizer) super.copy();
        copy.autoBounds = new AutoBoundsFeature();
        copy.autoBounds.setEnabled(autoBounds.isEnabled());
        return copy;
    }
}
