/*
 * What a path runs through: the points between its source and its target, in order.
 */
package app.table;

import java.awt.geom.Point2D;

public class RouteContext
{
    private final Point2D[] points;

    public RouteContext(Point2D[] points)
    {
        this.points = points;
    }

    public int pointCount()
    {
        return points.length;
    }

    public Point2D getPoint(int index)
    {
        return points[index];
    }
}
