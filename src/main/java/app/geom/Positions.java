/*
 * Conversions to Position.
 */
package app.geom;

import java.awt.geom.Point2D;

public final class Positions
{
    /**
     * Copies the two coordinates into a new Location, so later changes to the point do not reach
     * the result.
     */
    public static Position toPosition(Point2D point)
    {
        return new Location(point.getX(), point.getY());
    }
}
