/*
 * The key, and the type, of a handler set's path calculator entry: it builds the path between two
 * points into the given GeneralPath and returns PathBuilder's byte for the kind of path it built.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public interface PathCalculator
{
    byte route(RouteContext context, GraphPanel graphPanel, GeneralPath path, Point2D source, Point2D target);
}
