/*
 * A path seen through a clip rectangle: the part of the path's area inside the rectangle. It reads
 * the path each time, so it follows a path that changes.
 */
package app.table;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ClippedPath implements Shape
{
    private final Shape path;
    /**
     * The rectangle is read again at each query too, so changing it later changes this shape.
     */
    private final Rectangle clip;

    public ClippedPath(Shape path, Rectangle clip)
    {
        this.path = path;
        this.clip = clip;
    }

    /**
     * Builds a new Area on every call, intersecting the path with the clip, so every query below
     * sees the path's current geometry, at the cost of one area computation per call.
     */
    private Area area()
    {
        // Area closes open subpaths, so a path with no interior, such as a single straight line,
        // gives an empty area and every contains and intersects below returns false.
        Area area = new Area(path);
        area.intersect(new Area(clip));
        return area;
    }

    /**
     * When the path and the clip do not overlap, the area is empty and so are its bounds.
     */
    public Rectangle getBounds()
    {
        return area().getBounds();
    }

    public Rectangle2D getBounds2D()
    {
        return area().getBounds2D();
    }

    public boolean contains(double x, double y)
    {
        return area().contains(x, y);
    }

    public boolean contains(Point2D p)
    {
        return area().contains(p);
    }

    public boolean intersects(double x, double y, double w, double h)
    {
        return area().intersects(x, y, w, h);
    }

    public boolean intersects(Rectangle2D r)
    {
        return area().intersects(r);
    }

    public boolean contains(double x, double y, double w, double h)
    {
        return area().contains(x, y, w, h);
    }

    public boolean contains(Rectangle2D r)
    {
        return area().contains(r);
    }

    /**
     * Returns the outline of the clipped area rather than the path itself, so a path lying wholly
     * outside the clip yields no segments.
     */
    public PathIterator getPathIterator(AffineTransform at)
    {
        return area().getPathIterator(at);
    }

    public PathIterator getPathIterator(AffineTransform at, double flatness)
    {
        return area().getPathIterator(at, flatness);
    }
}
