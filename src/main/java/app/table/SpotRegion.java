/*
 * A rectangle of the world in which a view shows a component. It maps a world point inside it to
 * the matching point of the component, scaled from the rectangle to the component's size.
 */
package app.table;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

public class SpotRegion
{
    private final Rectangle2D.Double bounds;

    public SpotRegion(double x, double y, double width, double height)
    {
        bounds = new Rectangle2D.Double(x, y, width, height);
    }

    void copyBounds(Rectangle2D.Double r)
    {
        r.setRect(bounds);
    }

    /**
     * Sets p to the point of c that shows the world point (x, y); false when (x, y) lies outside.
     */
    boolean locate(JComponent c, double x, double y, Point p)
    {
        if(!bounds.contains(x, y))
        {
            return false;
        }

        p.setLocation((int) ((x - bounds.x) * c.getWidth() / bounds.width),
                (int) ((y - bounds.y) * c.getHeight() / bounds.height));
        return true;
    }
}
