/*
 * Holds copies of a diagram's selected nodes and the edges among them, and pastes further copies
 * of them into a diagram around a point, optionally into a group node. It fires the "empty"
 * property when it comes to hold something or nothing, and hands out its PasteAction, which
 * follows that property.
 */
package app.table;

import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Action;

import app.geom.Location;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeList;

public class DiagramClipboard
{
    /** How far each next paste location lies from the last one, in x and in y. */
    private static final double PASTE_STEP = 20;

    private final Diagram diagram;
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private final PasteAction pasteAction;
    private ViewGraph content = new ViewGraph();
    private byte pasteTargetGroupPolicy;

    public DiagramClipboard(Diagram diagram)
    {
        this.diagram = diagram;
        pasteAction = new PasteAction(this);
    }

    public Diagram getDiagram()
    {
        return diagram;
    }

    /**
     * The diagram, whose current view the paste action reads.
     */
    static Diagram getViewManager(DiagramClipboard clipboard)
    {
        return clipboard.diagram;
    }

    public Action getPasteAction()
    {
        return pasteAction;
    }

    public boolean isEmpty()
    {
        return content.nodeCount() == 0;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        support.addPropertyChangeListener(listener);
    }

    /**
     * 1: paste into the first group node at the paste point; 2: into the nearest selected group
     * node; any other value: into no group.
     */
    public byte getPasteTargetGroupPolicy()
    {
        return pasteTargetGroupPolicy;
    }

    public void setPasteTargetGroupPolicy(byte policy)
    {
        pasteTargetGroupPolicy = policy;
    }

    /**
     * Replaces what it holds with copies of the diagram's selected nodes and the edges among them.
     */
    public void copy()
    {
        boolean wasEmpty = isEmpty();
        content = new ViewGraph();
        copyInto(diagram, diagram.selectedNodeList(), content, 0, 0);
        support.firePropertyChange("empty", wasEmpty, isEmpty());
    }

    /**
     * Adds copies of what it holds to the target, centred on x, y, and puts them into the target
     * group when it is not null.
     */
    public void paste(Diagram target, Node targetGroup, double x, double y)
    {
        Rectangle2D box = content.getBounds(content.nodes());

        if(box == null)
        {
            return;
        }

        NodeList pasted = copyInto(content, new NodeList(content.nodes()), target,
                x - box.getCenterX(), y - box.getCenterY());

        if(targetGroup != null)
        {
            target.getHierarchyManager().setParent(pasted, targetGroup);
        }
    }

    public Location nextPasteLocation(double x, double y)
    {
        return new Location(x + PASTE_STEP, y + PASTE_STEP);
    }

    /**
     * Copies the nodes, moved by dx, dy, and the edges among them from one graph to another, and
     * returns the new nodes.
     */
    private static NodeList copyInto(ViewGraph from, NodeList nodes, ViewGraph to, double dx,
            double dy)
    {
        HashMap copies = new HashMap();
        NodeList result = new NodeList();

        for(Iterator it = nodes.iterator(); it.hasNext();)
        {
            Node node = (Node) it.next();
            NodeRealizer realizer = from.getRealizer(node);
            Node copy = to.createNode();
            to.setRealizer(copy, realizer.copy());
            to.setLocation(copy, realizer.getX() + dx, realizer.getY() + dy);
            copies.put(node, copy);
            result.add(copy);
        }

        for(EdgeCursor ec = from.edges(); ec.ok(); ec.next())
        {
            Node source = (Node) copies.get(ec.edge().source());
            Node target = (Node) copies.get(ec.edge().target());

            if(source != null && target != null)
            {
                to.createEdge(source, target);
            }
        }

        return result;
    }
}
