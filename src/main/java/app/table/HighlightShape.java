/*
 * Holds a semi-transparent gray rectangle that can be repositioned, painted, hit-tested and
 * measured. The rectangle object is created once and then changed in place by setRect, so the
 * instance returned by getRect is the live one, and changes made through it show in the next
 * paint.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A shaded rectangle used to highlight an area.
 *
 */
class HighlightShape
    implements Drawable
{
    private Rectangle2D.Double bounds;
    private Color fillColor;

    private HighlightShape()
    {
        bounds = new Rectangle2D.Double();
        // Gray with alpha 100 of 255, so whatever lies beneath stays partly visible.
        fillColor = new Color(100, 100, 100, 100);
    }

    public void setRect(double x, double y, double width, double height)
    {
        bounds.setRect(x, y, width, height);
    }

    public void paint(Graphics2D g)
    {
        // The caller's color is put back afterwards so later drawing on the same graphics is
        // unaffected.
        Color saveColor = g.getColor();
        g.setColor(fillColor);
        g.fill(bounds);
        g.setColor(saveColor);
    }

    public boolean containsPoint(double x, double y)
    {
        return this.bounds.contains(x, y);
    }

    public Rectangle getBounds()
    {
        // Returns the smallest integer rectangle that encloses the double-precision bounds.
        return bounds.getBounds();
    }

    HighlightShape(HighlightAccess access)
    {
        this();
    }

    // gives code outside this class the highlighted rectangle itself
    static Rectangle2D.Double getRect(HighlightShape shape)
    {
        return shape.bounds;
    }
}
