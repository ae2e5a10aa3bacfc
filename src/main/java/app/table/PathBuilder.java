/*
 * Builds a path from a source through the points of a RouteContext to a target into a
 * GeneralPath: straight, as a smooth curve, or with rounded corners. Each builder returns the kind
 * of path it built.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public final class PathBuilder
{
    public static final byte STRAIGHT = 0;
    public static final byte SMOOTH = 1;
    public static final byte CORNERED = 2;

    // One line from source to target; the context's points are passed by.
    public static byte createStraightPath(RouteContext context, GeneralPath path, Point2D source, Point2D target)
    {
        path.reset();
        path.moveTo(source.getX(), source.getY());
        path.lineTo(target.getX(), target.getY());
        return STRAIGHT;
    }

    // A cubic curve from point to point; at each point it runs parallel to the chord between the
    // point's neighbours, its control points a third of that chord times the tension away.
    public static byte createSmoothPath(RouteContext context, GeneralPath path, Point2D source, Point2D target, double tension)
    {
        Point2D[] p = points(context, source, target);
        path.reset();
        path.moveTo(source.getX(), source.getY());
        for(int i = 0; i + 1 < p.length; i++)
        {
            Point2D before = p[Math.max(i - 1, 0)];
            Point2D after = p[Math.min(i + 2, p.length - 1)];
            double f = tension / 3;
            path.curveTo(p[i].getX() + (p[i + 1].getX() - before.getX()) * f,
                         p[i].getY() + (p[i + 1].getY() - before.getY()) * f,
                         p[i + 1].getX() - (after.getX() - p[i].getX()) * f,
                         p[i + 1].getY() - (after.getY() - p[i].getY()) * f,
                         p[i + 1].getX(), p[i + 1].getY());
        }
        return SMOOTH;
    }

    // Lines from point to point whose corners are rounded off; a corner's curve begins and ends
    // (1 - tension) / 2 of the way along each of its two lines.
    public static byte createCornerPath(RouteContext context, GeneralPath path, Point2D source, Point2D target, double tension)
    {
        Point2D[] p = points(context, source, target);
        double f = (1 - tension) / 2;
        path.reset();
        path.moveTo(source.getX(), source.getY());
        for(int i = 1; i + 1 < p.length; i++)
        {
            path.lineTo(p[i].getX() + (p[i - 1].getX() - p[i].getX()) * f,
                        p[i].getY() + (p[i - 1].getY() - p[i].getY()) * f);
            path.quadTo(p[i].getX(), p[i].getY(),
                        p[i].getX() + (p[i + 1].getX() - p[i].getX()) * f,
                        p[i].getY() + (p[i + 1].getY() - p[i].getY()) * f);
        }
        path.lineTo(target.getX(), target.getY());
        return CORNERED;
    }

    private static Point2D[] points(RouteContext context, Point2D source, Point2D target)
    {
        Point2D[] p = new Point2D[context.pointCount() + 2];
        p[0] = source;
        for(int i = 0; i < context.pointCount(); i++)
        {
            p[i + 1] = context.getPoint(i);
        }
        p[p.length - 1] = target;
        return p;
    }
}
