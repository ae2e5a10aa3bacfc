/*
 * Sizes a text band across the top of the printable area, mapping paper coordinates according to
 * the page orientation. The band is then shifted by the print context's current column and row and
 * widened across all of its columns. Painting and getBounds both rely on the bounds computed here.
 */
package app.table;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

/**
 * Text laid out along the top of the imageable area of a page.
 */
public class PrintableText extends IconShape
{
    // evaluate text to layout using font
    void layoutText()
    {
        // Starts from an empty frame so that null or empty text reports zero bounds and leaves the
        // layout untouched.
        bounds.setFrame(0,0,0,0);

        if (text == null || "".equals(text))
        {
            return;
        }

        layout = new TextLayout(text, font, container.graphics.getFontRenderContext());
        // The band height is the text's own height plus 20 units of padding.
        double hlabel = layout.getBounds().getHeight() + 20;

        Paper paper = container.pageFormat.getPaper();
        if (container.pageFormat.getOrientation() == PageFormat.PORTRAIT)
        {
            bounds = new Rectangle2D.Double(paper.getImageableX(), paper.getImageableY(), paper.getImageableWidth(), hlabel);
        }
        else
        if (container.pageFormat.getOrientation() == PageFormat.LANDSCAPE)
        {
            // In landscape the imageable area is rotated, so x comes from the paper height minus
            // the imageable bottom edge, and the band's width is the imageable height.
            double x = paper.getHeight()-paper.getImageableY()-paper.getImageableHeight();
            double y = paper.getImageableX();
            bounds = new Rectangle2D.Double(x, y, paper.getImageableHeight(), hlabel);
        }
        else
        if (container.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE)
        {
            double x = paper.getImageableY();
            double y = paper.getWidth()-paper.getImageableX()-paper.getImageableWidth();
            bounds = new Rectangle2D.Double(x, y, paper.getImageableHeight(), hlabel);
        }
        // For example, with column 2 and a 500-wide band, x moves left by 1000, and with 3 columns
        // the width becomes 1500.
        bounds.x -= container.column*bounds.width;
        bounds.y -= container.row*paper.getImageableHeight();
        bounds.width *= container.columnCount;
    }
}
