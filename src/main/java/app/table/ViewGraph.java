/*
 * A graph whose nodes and edges each have a realizer. It keeps the selection, fires graph events to
 * its listeners, knows its hierarchy manager (if any) and the views that show it.
 */
package app.table;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.ListCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.table.hierarchy.HierarchyManager;

/**
 * Keeps nodes and edges in lists in creation order, with realizers in maps and selection in sets
 * keyed by those items; the lists give cursors and selections their order. Creating or removing an
 * item updates these structures together and then fires one event to a snapshot of the listeners.
 * Removing a node removes its edges first, and lets the hierarchy manager, if any, regroup the
 * node's children while the node and its realizer are still present. Views register through
 * addView and removeView, which also track the current view.
 */
public class ViewGraph
{
    private final ArrayList nodeList = new ArrayList();
    private final ArrayList edgeList = new ArrayList();
    /**
     * A node counts as contained exactly while it has an entry here; createNode adds the entry
     * through setRealizer and removeNode takes it out.
     */
    private final HashMap realizers = new HashMap();
    private final HashMap edgeRealizers = new HashMap();
    private final HashSet selectedNodeSet = new HashSet();
    private final HashSet selectedEdgeSet = new HashSet();
    private final ArrayList listeners = new ArrayList();
    private final ArrayList views = new ArrayList();
    /**
     * Set when a HierarchyManager is constructed for this graph; while it is null, removeNode does
     * no regrouping.
     */
    private HierarchyManager hierarchy;
    private GraphView currentView;

    public Node createNode()
    {
        Node node = new Node(nodeList);
        nodeList.add(node);
        setRealizer(node, new NodeRealizer());
        // Fired only after the realizer is bound and stored, so a listener can already read it
        // with getRealizer.
        fire(GraphEvent.ITEM_CREATED, node);
        return node;
    }

    public Edge createEdge(Node source, Node target)
    {
        Edge edge = new Edge(source, target);
        edgeList.add(edge);
        EdgeRealizer realizer = new EdgeRealizer();
        // As with nodes, the realizer is bound to this graph and edge before the creation event
        // fires.
        realizer.bind(this, edge);
        edgeRealizers.put(edge, realizer);
        fire(GraphEvent.ITEM_CREATED, edge);
        return edge;
    }

    public void setRealizer(Node node, NodeRealizer realizer)
    {
        // Binding comes first, so the realizer knows its graph and node before it is stored; a
        // second call replaces the stored entry.
        realizer.bind(this, node);
        realizers.put(node, realizer);
    }

    /**
     * Removes the node and its edges. In a hierarchy its children move up to its parent.
     */
    public void removeNode(Node node)
    {
        for(EdgeCursor ec = node.edges(); ec.ok(); ec.next())
        {
            removeEdge(ec.edge());
        }

        if(hierarchy != null)
        {
            // Runs while the node is still in the node list and the realizer map, because the
            // manager walks the graph's nodes to find the children and refits the parent through
            // its realizer.
            hierarchy.nodeRemoved(node);
        }

        nodeList.remove(node);
        selectedNodeSet.remove(node);
        ((NodeRealizer) realizers.remove(node)).bind(null, null);
        // Listeners hear of the removal only after the node's list entry, selection and realizer
        // are gone.
        fire(GraphEvent.ITEM_REMOVED, node);
    }

    public void removeEdge(Edge edge)
    {
        edge.detach();
        edgeList.remove(edge);
        edgeRealizers.remove(edge);
        selectedEdgeSet.remove(edge);
        fire(GraphEvent.ITEM_REMOVED, edge);
    }

    public NodeCursor nodes()
    {
        return new ListCursor(nodeList);
    }

    public EdgeCursor edges()
    {
        return new ListCursor(edgeList);
    }

    public int nodeCount()
    {
        return nodeList.size();
    }

    public int edgeCount()
    {
        return edgeList.size();
    }

    public boolean contains(Node node)
    {
        return realizers.containsKey(node);
    }

    public NodeRealizer getRealizer(Node node)
    {
        return (NodeRealizer) realizers.get(node);
    }

    public EdgeRealizer getEdgeRealizer(Edge edge)
    {
        return (EdgeRealizer) edgeRealizers.get(edge);
    }

    public NodeCursor selectedNodes()
    {
        return selectedNodeList().nodes();
    }

    /**
     * The selected nodes in graph order.
     */
    public NodeList selectedNodeList()
    {
        NodeList list = new NodeList();

        // The selection set has no order, so the node list is walked instead, which keeps graph
        // order.
        for(Iterator it = nodeList.iterator(); it.hasNext();)
        {
            Object node = it.next();

            if(selectedNodeSet.contains(node))
            {
                list.add(node);
            }
        }

        return list;
    }

    public EdgeCursor selectedEdges()
    {
        // A copy of the edge list is filtered, so the graph's own list stays intact and graph
        // order is kept.
        ArrayList list = new ArrayList(edgeList);
        list.retainAll(selectedEdgeSet);
        return new ListCursor(list);
    }

    public boolean isSelected(Node node)
    {
        return selectedNodeSet.contains(node);
    }

    public boolean isEdgeSelected(Edge edge)
    {
        return selectedEdgeSet.contains(edge);
    }

    /**
     * Selection changes fire no graph event.
     */
    public void setSelected(Node node, boolean selected)
    {
        if(selected)
        {
            selectedNodeSet.add(node);
        }
        else
        {
            selectedNodeSet.remove(node);
        }
    }

    public void setSelected(EdgeCursor cursor, boolean selected)
    {
        // The cursor is consumed to its end.
        for(; cursor.ok(); cursor.next())
        {
            if(selected)
            {
                selectedEdgeSet.add(cursor.edge());
            }
            else
            {
                selectedEdgeSet.remove(cursor.edge());
            }
        }
    }

    public void unselectAll()
    {
        selectedNodeSet.clear();
        selectedEdgeSet.clear();
    }

    public void setCenter(Node node, double x, double y)
    {
        getRealizer(node).setCenter(x, y);
    }

    public void setSize(Node node, double width, double height)
    {
        getRealizer(node).setSize(width, height);
    }

    public void setLocation(Node node, double x, double y)
    {
        getRealizer(node).setLocation(x, y);
    }

    /**
     * The smallest whole-number rectangle around all nodes; an empty one for an empty graph.
     */
    public Rectangle getBoundingBox()
    {
        // Example: one node at (0.5, 0.5) sized 1 by 1 gives the rectangle x=0, y=0, width 2,
        // height 2, because getBounds rounds outward to whole numbers.
        Rectangle2D box = getBounds(nodes());

        return (box == null) ? new Rectangle() : box.getBounds();
    }

    /**
     * The union of the bounds of the cursor's nodes, or null when it has none.
     */
    public Rectangle2D getBounds(NodeCursor cursor)
    {
        Rectangle2D box = null;

        for(; cursor.ok(); cursor.next())
        {
            Rectangle2D bounds = getRealizer(cursor.node()).getBounds();

            if(box == null)
            {
                box = bounds;
            }
            else
            {
                // Example: bounds (0, 0, 10, 10) and (20, 5, 10, 10) join to (0, 0, 30, 15).
                box.add(bounds);
            }
        }

        return box;
    }

    public void addGraphListener(GraphListener listener)
    {
        listeners.add(listener);
    }

    public void removeGraphListener(GraphListener listener)
    {
        listeners.remove(listener);
    }

    protected void fire(int type, Object data)
    {
        GraphEvent event = new GraphEvent(this, type, data);

        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for(Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
        {
            ((GraphListener) it.next()).onGraphEvent(event);
        }
    }

    /**
     * Both marker events carry null data; only their type tells them apart.
     */
    public void firePreEvent()
    {
        fire(GraphEvent.PRE_EVENT, null);
    }

    public void firePostEvent()
    {
        fire(GraphEvent.POST_EVENT, null);
    }

    /**
     * Hands each node's current realizer to the listeners, so an undo listener can keep it.
     */
    public void backupRealizers(NodeCursor cursor)
    {
        for(; cursor.ok(); cursor.next())
        {
            // Fires one REALIZER_BACKUP event per node, each carrying that node's realizer, and
            // leaves the cursor exhausted.
            fire(GraphEvent.REALIZER_BACKUP, getRealizer(cursor.node()));
        }
    }

    public void backupRealizers(EdgeCursor cursor)
    {
        for(; cursor.ok(); cursor.next())
        {
            fire(GraphEvent.REALIZER_BACKUP, getEdgeRealizer(cursor.edge()));
        }
    }

    public HierarchyManager getHierarchyManager()
    {
        return hierarchy;
    }

    public void setHierarchyManager(HierarchyManager manager)
    {
        hierarchy = manager;
    }

    void addView(GraphView view)
    {
        views.add(view);
        // The view added last becomes the current one.
        currentView = view;
    }

    /**
     * Forgets the view; when it was the current one, the last remaining view (or none) becomes it.
     */
    void removeView(GraphView view)
    {
        views.remove(view);

        if(currentView == view)
        {
            // Example: with views A, B and C, and C current, removing C makes B current; removing
            // a view that is not current leaves the current view unchanged.
            currentView = views.isEmpty() ? null : (GraphView) views.get(views.size() - 1);
        }
    }

    public GraphView getCurrentView()
    {
        return currentView;
    }

    public void updateViews()
    {
        for(Iterator it = views.iterator(); it.hasNext();)
        {
            ((GraphView) it.next()).updateView();
        }
    }
}
