/*
 * Packages a page format change as a Runnable: run hands the stored format to the preview of the
 * given LabelPrinter.
 */
package app.table;

import java.awt.print.PageFormat;

/**
 * Applies a page format to the label printer.
 *
 */
class PageFormatUpdater implements Runnable
{
    private final PageFormat pageFormat;

    private final LabelPrinter printer;

    PageFormatUpdater(LabelPrinter printer, PageFormat pageFormat)
    {
        this.printer = printer;
        this.pageFormat = pageFormat;
    }

    public void run()
    {
        LabelPrinter.getPreview(printer).setPageFormat(pageFormat);
    }
}
