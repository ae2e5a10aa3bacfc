/*
 * Prints a view's graph over columnCount x rowCount pages, fitted below a PrintableText title band
 * that runs across the top of the first row. As a Pageable it is handed to a PrinterJob; its
 * preview shows the first page in the current page format.
 */
package app.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class LabelPrinter implements Printable, Pageable
{
    private final GraphView view;
    private final int columnCount;
    private final int rowCount;
    private final PrintContext context = new PrintContext();
    private final Preview preview = new Preview(this);
    final PageDecoration title;
    private PageFormat pageFormat = new PageFormat();

    public LabelPrinter(GraphView view, String text, int columnCount, int rowCount)
    {
        this.view = view;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        PrintableText band = new PrintableText();
        band.setText(text);
        title = band;
        preview.setPageFormat(pageFormat);
    }

    public static Preview getPreview(LabelPrinter printer)
    {
        return printer.preview;
    }

    /**
     * Takes the format for the following pages; the preview gets it on the event thread.
     */
    public void setPageFormat(PageFormat format)
    {
        pageFormat = format;
        SwingUtilities.invokeLater(new PageFormatUpdater(this, format));
    }

    public int getNumberOfPages()
    {
        return columnCount * rowCount;
    }

    public PageFormat getPageFormat(int pageIndex)
    {
        return pageFormat;
    }

    public Printable getPrintable(int pageIndex)
    {
        return this;
    }

    public int print(Graphics g, PageFormat format, int pageIndex)
    {
        if(pageIndex < 0 || pageIndex >= getNumberOfPages())
        {
            return NO_SUCH_PAGE;
        }

        Graphics2D g2 = (Graphics2D) g.create();
        context.graphics = g2;
        context.pageFormat = format;
        context.column = pageIndex % columnCount;
        context.row = pageIndex / columnCount;
        context.columnCount = columnCount;
        title.setOwner(context);

        // The graph fills all pages below the band, keeping its proportions; this page shows the
        // part that falls in its imageable area.
        double pageWidth = format.getImageableWidth();
        double pageHeight = format.getImageableHeight();
        double band = title.getBounds().getHeight();
        Rectangle box = view.getGraph().getBoundingBox();
        double scale = Math.min(columnCount * pageWidth / Math.max(box.width, 1),
                (rowCount * pageHeight - band) / Math.max(box.height, 1));

        g2.clipRect((int) format.getImageableX(), (int) format.getImageableY(), (int) pageWidth,
                (int) pageHeight);
        title.paint(g2);
        g2.translate(format.getImageableX() - context.column * pageWidth,
                format.getImageableY() - context.row * pageHeight + band);
        g2.scale(scale, scale);
        g2.translate(-box.x, -box.y);
        view.paintGraph(g2);
        g2.dispose();
        return PAGE_EXISTS;
    }

    /**
     * Shows the first page on white paper, scaled to fit the component.
     */
    public static class Preview extends JComponent
    {
        private final LabelPrinter printer;
        private PageFormat format;

        Preview(LabelPrinter printer)
        {
            this.printer = printer;
        }

        public void setPageFormat(PageFormat format)
        {
            this.format = format;
            setPreferredSize(new Dimension((int) format.getWidth(), (int) format.getHeight()));
            revalidate();
            repaint();
        }

        protected void paintComponent(Graphics g)
        {
            Graphics2D g2 = (Graphics2D) g.create();
            double scale = Math.min(getWidth() / format.getWidth(),
                    getHeight() / format.getHeight());
            g2.scale(scale, scale);
            g2.setColor(Color.white);
            g2.fill(new Rectangle2D.Double(0, 0, format.getWidth(), format.getHeight()));
            printer.print(g2, format, 0);
            g2.dispose();
        }
    }
}
