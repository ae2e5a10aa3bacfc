/*
 * Something a view shows that has bounds in world coordinates.
 */
package app.table;

import java.awt.geom.Rectangle2D;

public interface ViewElement
{
    Rectangle2D getBounds();
}
