/*
 * How one edge looks: its bends, labels and the ports its ends are bound to. It paints itself as a
 * line from source to target through its bends.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import app.graph.Edge;

public class EdgeRealizer
{
    private ViewGraph graph;
    private Edge edge;
    /**
     * Bends in the order they were added; paint runs the line through them in this order.
     */
    private final ArrayList bends = new ArrayList();
    private final ArrayList labels = new ArrayList();
    private NodePort sourcePort;
    private NodePort targetPort;

    /**
     * Sets the graph and edge that endPoint uses to find the end nodes' realizers, so it must run
     * before painting an edge with an end that has no port.
     */
    void bind(ViewGraph graph, Edge edge)
    {
        this.graph = graph;
        this.edge = edge;
    }

    public Bend addBend(double x, double y)
    {
        Bend bend = new Bend(x, y);
        bends.add(bend);
        return bend;
    }

    public int bendCount()
    {
        return bends.size();
    }

    public Bend getBend(int index)
    {
        return (Bend) bends.get(index);
    }

    public void removeBend(Bend bend)
    {
        // Removes the first bend equal to the given one; a bend not in the list leaves it
        // unchanged.
        bends.remove(bend);
    }

    public void addLabel(EdgeLabel label)
    {
        labels.add(label);
    }

    /**
     * The cursor walks a copy, so removeLabel during the walk does not disturb it.
     */
    public EdgeLabelCursor labels()
    {
        return new EdgeLabelCursor(labels);
    }

    public void removeLabel(EdgeLabel label)
    {
        labels.remove(label);
    }

    public NodePort getSourcePort()
    {
        return sourcePort;
    }

    public void setSourcePort(NodePort port)
    {
        sourcePort = port;
    }

    public NodePort getTargetPort()
    {
        return targetPort;
    }

    public void setTargetPort(NodePort port)
    {
        targetPort = port;
    }

    public void paint(Graphics2D g)
    {
        GeneralPath path = new GeneralPath();
        Point2D start = endPoint(true);
        path.moveTo(start.getX(), start.getY());

        // With no bends the loop is skipped and the path is one straight segment from source to
        // target.
        for(int i = 0; i < bendCount(); i++)
        {
            path.lineTo(getBend(i).getX(), getBend(i).getY());
        }

        Point2D end = endPoint(false);
        path.lineTo(end.getX(), end.getY());
        g.setColor(Color.BLACK);
        g.draw(path);
    }

    /**
     * Uses the bound port's point when the end has one, else the center of that end node's
     * realizer; the flag picks the source end (true) or the target end (false).
     */
    private Point2D endPoint(boolean source)
    {
        NodePort port = source ? sourcePort : targetPort;

        if(port != null)
        {
            return new Point2D.Double(port.getX(), port.getY());
        }

        NodeRealizer realizer = graph.getRealizer(source ? edge.source() : edge.target());

        return new Point2D.Double(realizer.getCenterX(), realizer.getCenterY());
    }
}
