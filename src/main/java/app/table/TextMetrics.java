/*
 * Measures a string once for one font and render context: width from the font's string bounds,
 * ascent and descent from a TextLayout.
 */
package app.table;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

class TextMetrics
{
    String text;
    double width;
    float ascent;
    float descent;

    TextMetrics(String text, Font font, FontRenderContext frc)
    {
        this.text = text;
        // TextLayout rejects an empty string, so text must be non-empty.
        TextLayout layout = new TextLayout(text, font, frc);
        this.width = font.getStringBounds(this.text, frc).getWidth();
        this.ascent = layout.getAscent();
        this.descent = layout.getDescent();
    }
}
