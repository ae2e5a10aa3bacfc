/*
 * How one node looks: its geometry, labels, ports and insets. Bound to a graph, it tells the
 * graph's hierarchy of each change of its geometry, so an auto-sized parent group can refit. It
 * paints itself as a rectangle with its first label.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import app.graph.Node;
import app.table.hierarchy.AutoBoundsFeature;

public class NodeRealizer extends NodeView implements Cloneable
{
    static boolean alert;

    private ViewGraph graph;
    private Node node;
    private ArrayList labels = new ArrayList();
    private ArrayList ports = new ArrayList();
    private Rectangle2D.Double insets = new Rectangle2D.Double();

    void bind(ViewGraph graph, Node node)
    {
        this.graph = graph;
        this.node = node;
    }

    public ViewGraph getGraph()
    {
        return graph;
    }

    public Node getNode()
    {
        return node;
    }

    public void setLocation(double x, double y)
    {
        super.setLocation(x, y);
        geometryChanged();
    }

    public void setSize(double width, double height)
    {
        super.setSize(width, height);
        geometryChanged();
    }

    protected void geometryChanged()
    {
        if(graph != null && graph.getHierarchyManager() != null)
        {
            graph.getHierarchyManager().nodeChanged(node);
        }
    }

    public boolean contains(double x, double y)
    {
        return getBounds().contains(x, y);
    }

    /**
     * The space kept inside a group around its content: x left, y top, width right, height bottom.
     */
    public Rectangle2D.Double getInsets()
    {
        return insets;
    }

    public void setInsets(Rectangle2D.Double insets)
    {
        this.insets = insets;
    }

    public AutoBoundsFeature getAutoBoundsFeature()
    {
        return null;
    }

    /**
     * Sets the first label's text, adding a label when there is none.
     */
    public void setLabelText(String text)
    {
        if(labelCount() == 0)
        {
            addLabel(new NodeLabel(text));
        }
        else
        {
            getLabel(0).setText(text);
        }
    }

    public void addLabel(NodeLabel label)
    {
        labels.add(label);
    }

    public int labelCount()
    {
        return labels.size();
    }

    public NodeLabel getLabel(int index)
    {
        return (NodeLabel) labels.get(index);
    }

    public void removeLabel(NodeLabel label)
    {
        labels.remove(label);
    }

    public NodePort addPort(double offsetX, double offsetY)
    {
        NodePort port = new NodePort(this, offsetX, offsetY);
        ports.add(port);
        return port;
    }

    public int portCount()
    {
        return ports.size();
    }

    public NodePort getPort(int index)
    {
        return (NodePort) ports.get(index);
    }

    public Iterator ports()
    {
        return new ArrayList(ports).iterator();
    }

    public void removePort(int index)
    {
        ports.remove(index);
    }

    public void paint(Graphics2D g)
    {
        Rectangle2D bounds = getBounds();
        g.setColor(Color.WHITE);
        g.fill(bounds);
        g.setColor(Color.BLACK);
        g.draw(bounds);

        if(labelCount() > 0 && getLabel(0).getText() != null)
        {
            g.drawString(getLabel(0).getText(), (float) getX() + 2,
                    (float) getY() + g.getFontMetrics().getAscent());
        }
    }

    /**
     * An unbound copy with copies of the labels and insets; ports are not copied.
     */
    public NodeRealizer copy()
    {
        try
        {
            NodeRealizer copy = (NodeRealizer) clone();
            copy.graph = null;
            copy.node = null;
            copy.labels = new ArrayList();
            copy.ports = new ArrayList();
            copy.insets = (Rectangle2D.Double) insets.clone();

            for(Iterator it = labels.iterator(); it.hasNext();)
            {
                NodeLabel label = (NodeLabel) it.next();
                copy.labels.add(new NodeLabel(label.getText(), label.getLabelModel(),
                        label.getModelParameter()));
            }

            return copy;
        }
        catch(CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
