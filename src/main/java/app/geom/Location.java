/*
 * A mutable world point that is also a Position.
 */
package app.geom;

import java.awt.geom.Point2D;

public class Location extends Point2D.Double implements Position
{
    public Location()
    {
    }

    public Location(double x, double y)
    {
        super(x, y);
    }
}
