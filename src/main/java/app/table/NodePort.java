/*
 * A port on a node, at an offset from the node's centre, where edge ends can be bound.
 */
package app.table;

import app.graph.Edge;

public class NodePort
{
    private final NodeRealizer owner;
    private final double offsetX;
    private final double offsetY;
    private boolean selected;

    NodePort(NodeRealizer owner, double offsetX, double offsetY)
    {
        this.owner = owner;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public double getX()
    {
        return owner.getCenterX() + offsetX;
    }

    public double getY()
    {
        return owner.getCenterY() + offsetY;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * The port the given end of the edge is bound to, or null.
     */
    public static NodePort atEdgeEnd(ViewGraph graph, Edge edge, boolean source)
    {
        EdgeRealizer realizer = graph.getEdgeRealizer(edge);

        return source ? realizer.getSourcePort() : realizer.getTargetPort();
    }
}
