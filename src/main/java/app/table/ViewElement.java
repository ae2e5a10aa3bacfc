/*
 * Something a view shows that has bounds in world coordinates, and that can be moved and resized.
 */
package app.table;

import java.awt.geom.Rectangle2D;

public interface ViewElement
{
    Rectangle2D getBounds();

    void setLocation(double x, double y);

    void setSize(double width, double height);
}
