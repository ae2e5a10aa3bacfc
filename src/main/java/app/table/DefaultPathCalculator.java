/*
 * The path calculator every handler set starts with: a straight path from source to target.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class DefaultPathCalculator implements PathCalculator
{
    public byte route(RouteContext context, GraphPanel graphPanel, GeneralPath path, Point2D source, Point2D target)
    {
        return PathBuilder.createStraightPath(context, path, source, target);
    }
}
