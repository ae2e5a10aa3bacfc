/*
 * A realizer that holds several realizers of which one is active. Geometry and labels go to the
 * active one, and it paints the active one; a newly active realizer takes over the current bounds.
 * The realizers it holds know its graph and node too.
 */
package app.table;

import java.awt.Graphics2D;
import java.util.ArrayList;

import app.graph.Node;
import app.table.hierarchy.AutoBoundsFeature;

/**
 * Forwards geometry, labels, auto-bounds and painting to the active realizer. Ports are not
 * forwarded and stay in the proxy's own list. Binding reaches every held realizer, so when the
 * active one is bound, a geometry change through the proxy is reported to the hierarchy twice for
 * the same node: once by the active realizer's own setter and once by the proxy's geometryChanged.
 */
public class ProxyRealizer extends NodeRealizer
{
    private ArrayList realizers = new ArrayList();
    private NodeRealizer active;

    /**
     * Keeps the array's order and makes the first element active, so an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public ProxyRealizer(NodeRealizer[] realizers)
    {
        for(int i = 0; i < realizers.length; i++)
        {
            this.realizers.add(realizers[i]);
        }

        active = realizers[0];
    }

    void bind(ViewGraph graph, Node node)
    {
        super.bind(graph, node);

        for(int i = 0; i < realizers.size(); i++)
        {
            getRealizer(i).bind(graph, node);
        }
    }

    public NodeRealizer getRealizer(int index)
    {
        return (NodeRealizer) realizers.get(index);
    }

    public NodeRealizer getActiveRealizer()
    {
        return active;
    }

    /**
     * Gives the new realizer the current bounds before switching, so the node stays where it is.
     * The realizer is not added to the held list.
     */
    public void setActiveRealizer(NodeRealizer realizer)
    {
        realizer.setSize(getWidth(), getHeight());
        realizer.setLocation(getX(), getY());
        active = realizer;
    }

    public double getX()
    {
        return active.getX();
    }

    public double getY()
    {
        return active.getY();
    }

    public double getWidth()
    {
        return active.getWidth();
    }

    public double getHeight()
    {
        return active.getHeight();
    }

    public void setLocation(double x, double y)
    {
        active.setLocation(x, y);
        geometryChanged();
    }

    public void setSize(double width, double height)
    {
        active.setSize(width, height);
        geometryChanged();
    }

    public void setLabelText(String text)
    {
        active.setLabelText(text);
    }

    public void addLabel(NodeLabel label)
    {
        active.addLabel(label);
    }

    public int labelCount()
    {
        return active.labelCount();
    }

    public NodeLabel getLabel(int index)
    {
        return active.getLabel(index);
    }

    public void removeLabel(NodeLabel label)
    {
        active.removeLabel(label);
    }

    public AutoBoundsFeature getAutoBoundsFeature()
    {
        return active.getAutoBoundsFeature();
    }

    public void paint(Graphics2D g)
    {
        active.paint(g);
    }

    public NodeRealizer copy()
    {
        // super.copy clones this proxy, so until the next lines run, the clone's list and active
        // field still point at the original realizers. The copies made below come back unbound.
        ProxyRealizer copy = (ProxyRealizer) super.copy();
        copy.realizers = new ArrayList();

        for(int i = 0; i < realizers.size(); i++)
        {
            copy.realizers.add(getRealizer(i).copy());
        }

        // Picks the copy at the active realizer's index: with three held and the second active,
        // index 1 gives the second copy. If the active realizer is not in the list, indexOf gives
        // -1 and getRealizer throws.
        copy.active = copy.getRealizer(realizers.indexOf(active));
        return copy;
    }
}
