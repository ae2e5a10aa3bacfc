/*
 * Holds the text, font, color and computed layout shared by text page elements. Subclasses supply
 * layoutText, which fills layout and bounds from these fields and the owning PrintContext.
 * getBounds runs layoutText first, so the bounds always follow the current text and font. setOwner
 * and setContainer both write the same context field.
 */
package app.table;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * Base class for text elements with a font, a color and layout bounds.
 */
public abstract class TextShape implements PageElement, PageDecoration
{
    String text;
    Font font;
    Color textColor;

    /**
     * PrintableText reads the graphics and page format from this during layout of non-empty text,
     * so it must be set before then.
     */
    PrintContext container;
    TextLayout layout;
    Rectangle2D.Double bounds;

    public TextShape()
    {
        // The defaults are empty text, a 24-point plain Dialog font and black text.
        bounds = new Rectangle2D.Double();
        text = "";
        font = new Font("Dialog", Font.PLAIN, 24);
        textColor = Color.black;
    }

    public void setOwner(PrintContext container)
    {
        this.container = container;
    }

    abstract public void paint(Graphics2D graphics);

    public Rectangle getBounds()
    {
        // Layout is recomputed on every call because the setters never trigger it.
        layoutText();
        return bounds.getBounds();
    }

    // evaluate text to layout using font
    abstract void layoutText();

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public PrintContext getContainer()
    {
        return container;
    }

    public void setContainer(PrintContext container)
    {
        this.container = container;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public Color getTextColor()
    {
        return textColor;
    }

    public void setTextColor(Color color)
    {
        this.textColor = color;
    }
}
