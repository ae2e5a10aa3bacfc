/*
 * Something painted on a printed page, in page coordinates.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface PageElement
{
    void paint(Graphics2D graphics);

    Rectangle getBounds();
}
