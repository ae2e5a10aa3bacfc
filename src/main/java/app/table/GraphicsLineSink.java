/*
 * Strokes each line it receives on one fixed Graphics2D, using whatever color and stroke that
 * graphics currently has.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Line sink which draws lines with given graphics.
 */
class GraphicsLineSink implements LineSink
{
    private final Graphics2D graphics;

    private final GridViewBox viewBox;

    GraphicsLineSink(GridViewBox viewBox, Graphics2D graphics)
    {
        this.viewBox = viewBox;
        this.graphics = graphics;
    }

    public void drawLine(Line2D line)
    {
        graphics.draw(line);
    }
}
