/*
 * Paints a text shape as a rectangle filled with a configurable color, light gray by default, with
 * its text layout centred inside. A null fill color skips the fill, and a null text color or
 * layout skips the text.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public abstract class IconShape extends TextShape
{
    Color fillColor = Color.lightGray;

    public void paint(Graphics2D p_g2d)
    {
        layoutText();

        if(fillColor != null)
        {
            p_g2d.setColor(fillColor);
            p_g2d.fill(bounds);
        }

        if(textColor != null && layout != null)
        {
            p_g2d.setColor(textColor);
            Rectangle2D r2 = layout.getBounds();

            // x adds half the spare width. For y, subtracting r2.getY(), which is negative above
            // the baseline, turns the text top into a baseline: with bounds.y 10, height 40, text
            // height 20 and getY -15, the baseline is 10 + 15 + 10 = 35.
            layout.draw(p_g2d, (float) (bounds.x +
                    (bounds.width - r2.getWidth()) / 2),
                    (float) ((bounds.y - r2.getY()) +
                    (bounds.height - r2.getHeight()) / 2));
        }
    }

    public Color getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(Color p_color)
    {
        fillColor = p_color;
    }
}
