/*
 * Renders LabelPrinter pages and its preview into white images and samples pixels to check the
 * title band. The band is light gray and starts at the imageable origin, its bounds span twice the
 * imageable width, and the graph is drawn below it in black. printer creates one 100 by 50 node
 * and a LabelPrinter with the given title and the arguments 2 and 1. print asserts that the page
 * exists and returns the painted image.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class LabelPrinterTest
{
    private static final int GRAY = Color.lightGray.getRGB();
    private static final int BLACK = Color.black.getRGB();

    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);

    private LabelPrinter printer(String text)
    {
        graph.setSize(graph.createNode(), 100, 50);
        return new LabelPrinter(view, text, 2, 1);
    }

    private static BufferedImage image(PageFormat format)
    {
        // The image takes its size from the page format, so pixel coordinates match page points
        // one to one, and the white fill makes any unpainted pixel read as white.
        BufferedImage image = new BufferedImage((int) format.getWidth(), (int) format.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return image;
    }

    private static BufferedImage print(LabelPrinter printer, PageFormat format, int page)
    {
        BufferedImage image = image(format);
        assertEquals(Printable.PAGE_EXISTS, printer.print(image.createGraphics(), format, page));
        return image;
    }

    @Test
    public void previewShowsTitleBandAcrossColumnsAboveTheGraph() throws Exception
    {
        LabelPrinter printer = printer("Title");
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        printer.setPageFormat(format);
        // invokeAndWait with an empty task returns only after the events queued before it have
        // been handled, so the preview is read after them.
        EventQueue.invokeAndWait(() -> {});

        LabelPrinter.Preview preview = LabelPrinter.getPreview(printer);
        Dimension size = preview.getPreferredSize();
        // 792 by 612 points is the default letter paper turned to landscape.
        assertEquals(new Dimension(792, 612), size);
        preview.setSize(size);
        BufferedImage image = image(format);
        preview.paint(image.createGraphics());

        int x = (int) format.getImageableX();
        int y = (int) format.getImageableY();
        Rectangle band = printer.title.getBounds();
        assertEquals(new Rectangle(x, y, 2 * (int) format.getImageableWidth(), band.height),
                band);
        // Just inside the band's corner is gray and just below the band is the graph's black,
        // while one imageable width to the right at the band's height stays white, so this page
        // shows only its share of the band.
        assertEquals(GRAY, image.getRGB(x + 3, y + 3));
        assertEquals(BLACK, image.getRGB(x + 2, y + band.height + 2));
        assertEquals(Color.white.getRGB(),
                image.getRGB(x + (int) format.getImageableWidth() + 3, y + 3));
        // The type returned by getPreview must be public, which is checked through reflection.
        assertTrue(Modifier.isPublic(LabelPrinter.class.getMethod("getPreview", LabelPrinter.class)
                .getReturnType().getModifiers()));

        // The second column's page carries the rest of the band.
        assertEquals(GRAY, print(printer, format, 1).getRGB(x + 3, y + 3));
        assertEquals(2, printer.getNumberOfPages());
        // Two pages exist, so index 2 returns NO_SUCH_PAGE.
        assertEquals(Printable.NO_SUCH_PAGE, printer.print(image.createGraphics(), format, 2));
    }

    @Test
    public void bandFollowsTheImageableAreaInEachOrientation()
    {
        LabelPrinter printer = printer("Title");
        Paper paper = new Paper();
        paper.setImageableArea(36, 72, 500, 600);
        int[] orientations = {PageFormat.PORTRAIT, PageFormat.LANDSCAPE,
                PageFormat.REVERSE_LANDSCAPE};

        // The same paper gives a different imageable origin in each orientation, and the band must
        // start at that origin with the pixel just left of it still white.
        for(int i = 0; i < orientations.length; i++)
        {
            PageFormat format = new PageFormat();
            format.setPaper(paper);
            format.setOrientation(orientations[i]);
            BufferedImage image = print(printer, format, 0);

            Rectangle band = printer.title.getBounds();
            int x = (int) format.getImageableX();
            int y = (int) format.getImageableY();
            assertEquals(new Rectangle(x, y, 2 * (int) format.getImageableWidth(), band.height),
                    band);
            assertEquals(GRAY, image.getRGB(x + 3, y + 3));
            assertEquals(Color.white.getRGB(), image.getRGB(x - 3, y + 3));
        }
    }

    @Test
    public void emptyTitlePaintsNoBandAndLetsTheGraphStartAtTheTop()
    {
        LabelPrinter printer = printer("");
        PageFormat format = new PageFormat();
        BufferedImage image = print(printer, format, 0);

        // With an empty title the band has empty bounds, the graph's black reaches the imageable
        // corner, and no pixel anywhere is gray.
        assertTrue(printer.title.getBounds().isEmpty());
        int x = (int) format.getImageableX();
        int y = (int) format.getImageableY();
        assertEquals(BLACK, image.getRGB(x + 2, y + 2));
        for(int i = 0; i < image.getWidth(); i++)
        {
            for(int j = 0; j < image.getHeight(); j++)
            {
                assertTrue(image.getRGB(i, j) != GRAY);
            }
        }
    }
}
