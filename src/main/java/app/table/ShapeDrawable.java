/*
 * A drawable that draws the outline of a shape.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Paints a shape's outline in gray and answers hit tests and bounds from that same shape, so what
 * is drawn and what is hit always agree.
 */
public class ShapeDrawable implements Drawable
{
    private final Shape shape;

    public ShapeDrawable(Shape shape)
    {
        this.shape = shape;
    }

    public void paint(Graphics2D g)
    {
        g.setColor(Color.GRAY);
        g.draw(shape);
    }

    public boolean containsPoint(double x, double y)
    {
        return shape.contains(x, y);
    }

    public Rectangle getBounds()
    {
        return shape.getBounds();
    }
}
