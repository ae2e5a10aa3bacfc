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

    private final LabelPrinter this$0;

    PageFormatUpdater(LabelPrinter labelprinter, PageFormat pageformat)
    {
        this$0 = labelprinter;
        pageFormat = pageformat;
    }

    public void run()
    {
        LabelPrinter.getPreview(this$0).setPageFormat(pageFormat);
    }
}
