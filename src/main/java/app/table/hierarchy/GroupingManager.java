/*
 * The hierarchy of a Diagram as the grouping actions use it: its own names call the inherited
 * ones. Nodes it moves into or out of a group lose their selection, which is why the actions
 * restore the earlier selection afterwards. While locked, the grouping actions leave the diagram
 * as it is.
 */
package app.table.hierarchy;

import java.util.Iterator;

import app.graph.Node;
import app.graph.NodeList;
import app.table.Diagram;

public class GroupingManager extends HierarchyManager
{
    private boolean locked;

    public GroupingManager(Diagram diagram)
    {
        super(diagram);
    }

    /**
     * The manager serves one diagram, so the lock is its own.
     */
    public boolean isLocked(Diagram diagram)
    {
        return locked;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    public Node commonParent(NodeList nodes)
    {
        return commonParentOf(nodes);
    }

    public Node createChildGroup(Node parent)
    {
        return createChildGroupNode(parent);
    }

    public void moveToGroup(NodeList nodes, Node group)
    {
        setParent(nodes, group);

        for(Iterator it = nodes.iterator(); it.hasNext();)
        {
            getGraph().setSelected((Node) it.next(), false);
        }
    }

    /**
     * Puts the nodes into one new group under their common parent and returns it.
     */
    public Node group(Diagram diagram, NodeList nodes)
    {
        Node group = createChildGroup(commonParent(nodes));
        moveToGroup(nodes, group);
        return group;
    }

    /**
     * Takes each node that lies in a group out of it, into that group's parent.
     */
    public void ungroup(NodeList nodes)
    {
        for(Iterator it = nodes.iterator(); it.hasNext();)
        {
            Node node = (Node) it.next();
            Node group = getParentNode(node);

            if(group != null)
            {
                moveToGroup(new NodeList(node), getParentNode(group));
            }
        }
    }
}
