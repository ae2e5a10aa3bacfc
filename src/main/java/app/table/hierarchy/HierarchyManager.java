/*
 * The group hierarchy of one graph: which nodes are groups and which group each node lies in (none
 * at the top level). Group nodes get a copy of its group realizer. It refits a group with enabled
 * auto bounds when a child changes or goes, and moves a removed group's children up to its parent.
 */
package app.table.hierarchy;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.table.GroupNodeRealizer;
import app.table.NodeRealizer;
import app.table.ViewGraph;

public class HierarchyManager
{
    private final ViewGraph graph;
    private final HashMap parents = new HashMap();
    private final HashSet groups = new HashSet();
    private NodeRealizer groupRealizer = new GroupNodeRealizer();

    public HierarchyManager(ViewGraph graph)
    {
        this.graph = graph;
        graph.setHierarchyManager(this);
    }

    public static HierarchyManager forGraph(ViewGraph graph)
    {
        return graph.getHierarchyManager();
    }

    public ViewGraph getGraph()
    {
        return graph;
    }

    public void setGroupRealizer(NodeRealizer realizer)
    {
        groupRealizer = realizer;
    }

    public boolean isGroupNode(Node node)
    {
        return groups.contains(node);
    }

    public Node getParentNode(Node node)
    {
        return (Node) parents.get(node);
    }

    public void registerGroup(Node node)
    {
        groups.add(node);
    }

    public Node createGroupNode(ViewGraph graph)
    {
        Node node = graph.createNode();
        graph.setRealizer(node, groupRealizer.copy());
        registerGroup(node);
        return node;
    }

    public Node createChildGroupNode(Node parent)
    {
        Node node = createGroupNode(graph);
        setParent(new NodeList(node), parent);
        return node;
    }

    /**
     * The innermost group that holds all the nodes, or null when that is the top level.
     */
    public Node commonParentOf(NodeList nodes)
    {
        Node common = nodes.isEmpty() ? null : getParentNode((Node) nodes.get(0));

        for(Iterator it = nodes.iterator(); it.hasNext();)
        {
            Node node = (Node) it.next();

            while(common != null && !isInside(node, common))
            {
                common = getParentNode(common);
            }
        }

        return common;
    }

    private boolean isInside(Node node, Node group)
    {
        for(Node p = getParentNode(node); p != null; p = getParentNode(p))
        {
            if(p == group)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Moves the nodes into the parent group (null: the top level) and refits both sides.
     */
    public void setParent(NodeList nodes, Node parent)
    {
        for(Iterator it = nodes.iterator(); it.hasNext();)
        {
            Node node = (Node) it.next();
            Node old = getParentNode(node);

            if(parent == null)
            {
                parents.remove(node);
            }
            else
            {
                parents.put(node, parent);
            }

            refit(old);
            refit(parent);
        }
    }

    public NodeList getChildren(Node group)
    {
        NodeList children = new NodeList();

        for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            if(getParentNode(nc.node()) == group)
            {
                children.add(nc.node());
            }
        }

        return children;
    }

    /**
     * A read-only graph of the group's children, so its bounding box covers them alone.
     */
    public ViewGraph getContentGraph(final Node group)
    {
        return new ViewGraph()
        {
            public NodeCursor nodes()
            {
                return getChildren(group).nodes();
            }

            public NodeRealizer getRealizer(Node node)
            {
                return graph.getRealizer(node);
            }
        };
    }

    /**
     * The root of a graph's hierarchy: null, the level above all top-level nodes.
     */
    public Node rootOf(ViewGraph graph)
    {
        return null;
    }

    /**
     * Hands the root (unless it is the null top level) and then, depth first, each group's
     * children in graph order to the callback.
     */
    public void traverse(Node root, NodeCallback callback)
    {
        if(root != null)
        {
            callback.collect(root);
        }

        for(Iterator it = getChildren(root).iterator(); it.hasNext();)
        {
            traverse((Node) it.next(), callback);
        }
    }

    /**
     * Called by a node's realizer when its geometry changed.
     */
    public void nodeChanged(Node node)
    {
        refit(getParentNode(node));
    }

    /**
     * Called by the graph before it removes a node.
     */
    public void nodeRemoved(Node node)
    {
        Node parent = getParentNode(node);
        NodeList children = getChildren(node);

        parents.remove(node);
        groups.remove(node);
        setParent(children, parent);
        refit(parent);
    }

    private void refit(Node group)
    {
        if(group == null)
        {
            return;
        }

        NodeRealizer realizer = graph.getRealizer(group);
        AutoBoundsFeature feature = realizer.getAutoBoundsFeature();

        if(feature != null && feature.isEnabled() && !getChildren(group).isEmpty())
        {
            Rectangle box = getContentGraph(group).getBoundingBox();
            Rectangle2D.Double insets = realizer.getInsets();

            realizer.setSize(box.width + insets.x + insets.width,
                    box.height + insets.y + insets.height);
            realizer.setLocation(box.x - insets.x, box.y - insets.y);
        }
    }
}
