/*
 * Something a view paints over its graph, in world coordinates.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Drawable
{
    void paint(Graphics2D g);

    boolean containsPoint(double x, double y);

    Rectangle getBounds();
}
