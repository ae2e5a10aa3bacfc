/*
 * Receives the lines of a grid.
 */
package app.table;

import java.awt.geom.Line2D;

public interface LineSink
{
    void drawLine(Line2D line);
}
