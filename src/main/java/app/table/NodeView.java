/*
 * The geometry of a node as a view shows it: its location (top left), size and centre, in world
 * coordinates.
 */
package app.table;

import java.awt.geom.Rectangle2D;

/**
 * Keeps location and size in plain fields, starting as a 30 by 30 box at the origin, and derives
 * the centre and bounds from the getters, so a subclass that overrides the getters changes those
 * results as well.
 */
public class NodeView implements ViewElement
{
    static boolean fallThrough;

    private double x;
    private double y;
    private double width = 30;
    private double height = 30;

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
        // Only a move is reported to ViewSupport; setSize changes the fields without telling
        // anyone.
        ViewSupport.nodeMoved(this);
    }

    public void setSize(double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    public double getCenterX()
    {
        return getX() + getWidth() / 2;
    }

    public double getCenterY()
    {
        return getY() + getHeight() / 2;
    }

    /**
     * With a 30 by 30 node, setCenter(50, 40) places the top left at (35, 25), going through
     * setLocation so the move is reported.
     */
    public void setCenter(double x, double y)
    {
        setLocation(x - getWidth() / 2, y - getHeight() / 2);
    }

    /**
     * A new rectangle on each call, so changing it does not move the node.
     */
    public Rectangle2D getBounds()
    {
        return new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
    }
}
