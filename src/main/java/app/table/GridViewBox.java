/*
 * A grid of light gray lines a fixed spacing apart, at the multiples of the spacing. It draws the
 * lines that cross an area through a GraphicsLineSink.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class GridViewBox
{
    private final double spacing;

    public GridViewBox(double spacing)
    {
        this.spacing = spacing;
    }

    public void paint(Graphics2D g, Rectangle2D area)
    {
        g.setColor(Color.LIGHT_GRAY);
        LineSink sink = new GraphicsLineSink(this, g);

        for(double x = Math.ceil(area.getMinX() / spacing) * spacing; x <= area.getMaxX();
                x += spacing)
        {
            sink.drawLine(new Line2D.Double(x, area.getMinY(), x, area.getMaxY()));
        }

        for(double y = Math.ceil(area.getMinY() / spacing) * spacing; y <= area.getMaxY();
                y += spacing)
        {
            sink.drawLine(new Line2D.Double(area.getMinX(), y, area.getMaxX(), y));
        }
    }
}
