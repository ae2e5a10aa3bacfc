/*
 * Holds an axis-aligned range in x and y for testing and clamping points; by default the range
 * spans all finite doubles.
 */
package app.table;

import java.awt.geom.Point2D;

class Bounds
{
    private double minX, maxX, minY, maxY;
    public Bounds()
    {
        this(-Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE);
    }
    public Bounds(double minX, double maxX, double minY, double maxY)
    {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }
    public double getMinX()
    {
        return minX;
    }
    public void setMinX(double minX)
    {
        this.minX = minX;
    }
    public double getMaxX()
    {
        return maxX;
    }
    public void setMaxX(double maxX)
    {
        this.maxX = maxX;
    }
    public double getMinY()
    {
        return minY;
    }
    public void setMinY(double minY)
    {
        this.minY = minY;
    }
    public double getMaxY()
    {
        return maxY;
    }
    public void setMaxY(double maxY)
    {
        this.maxY = maxY;
    }
    public void clamp(Point2D p)
    {
        // Each axis is clamped separately: with x in 0..10 and y in 0..5, the point (12, -3)
        // becomes (10, 0).
        if (p.getX() > getMaxX()) p.setLocation(getMaxX(), p.getY());
        if (p.getX() < getMinX()) p.setLocation(getMinX(), p.getY());
        if (p.getY() > getMaxY()) p.setLocation(p.getX(), getMaxY());
        if (p.getY() < getMinY()) p.setLocation(p.getX(), getMinY());
    }
    /**
     * Sets minY and maxY to the same value, pinning y to one coordinate.
     */
    public void setY(double y)
    {
        this.setMinY(y);
        this.setMaxY(y);
    }
    /**
     * Likewise sets minX and maxX to the same value, pinning x to one coordinate.
     */
    public void setX(double x)
    {
        setMinX(x);
        setMaxX(x);
    }
    boolean contains(double x, double y)
    {
        // Both ends are inclusive, so points on the border count as inside.
        return (getMinX() <= x && x <= getMaxX()) &&
               (getMinY() <= y && y <= getMaxY());
    }
}
