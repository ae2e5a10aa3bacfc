/*
 * Paints a text shape as a filled background rectangle with the text centered inside it. A null
 * background or null text color skips that part of the painting.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Text shape painted centered on a filled background.
 */
public abstract class ShadedTextShape extends TextShape
{
    Color background;

    public ShadedTextShape()
    {
        super();
        background = Color.lightGray;
    }

    public void paint(Graphics2D g)
    {
        // Layout runs first so that bounds and layout reflect the current text before anything is
        // drawn.
        layoutText();

        if (background != null)
        {
            g.setColor(background);
            g.fill(bounds);
        }
        if (textColor != null && layout != null)
        {
            g.setColor(textColor);
            Rectangle2D textBounds = layout.getBounds();
            // The horizontal offset is half the spare width. The vertical offset subtracts the
            // layout's y, which is negative above the baseline, so the top of the glyph box sits
            // half the spare height below the top edge.
            layout.draw(g, (float)(bounds.x+(bounds.width -textBounds.getWidth())/2),
                           (float)(bounds.y-textBounds.getY()+(bounds.height-textBounds.getHeight())/2));

        }
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(Color background)
    {
        this.background = background;
    }
}
