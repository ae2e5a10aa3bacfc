/*
 * Paints a GraphView into a 400 by 300 ARGB image and checks pixels. It covers the paint order of
 * grid, nodes in hierarchy order and drawables on top, a NullRenderer chain that hides nodes while
 * edges still draw, and a DataHintKey that accepts only values it created. Unpainted pixels keep
 * the image's initial value 0.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.graph.Node;
import app.graph.NodeList;
import app.table.hierarchy.HierarchyManager;

public class PaintingTest
{
    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);
    private final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);

    private Node node(double x, double y, double width, double height)
    {
        Node node = graph.createNode();
        graph.setLocation(node, x, y);
        graph.setSize(node, width, height);
        return node;
    }

    private int pixel(int x, int y)
    {
        return image.getRGB(x, y);
    }

    @Test
    public void viewPaintsGridThenGraphInHierarchyOrderThenDrawables()
    {
        HierarchyManager tree = new HierarchyManager(graph);
        tree.setGroupRealizer(new NodeRealizer());
        Node child = node(60, 20, 60, 40);
        Node group = tree.createGroupNode(graph);
        graph.setSize(group, 100, 100);
        graph.setLocation(group, 0, 0);
        tree.setParent(new NodeList(child), group);
        HighlightShape highlight = new HighlightShape(null);
        highlight.setRect(50, 10, 80, 20);
        view.addDrawable(highlight);
        view.setGridViewBox(new GridViewBox(50));

        // (150,175) lies on a grid line at a multiple of 50 and reads light gray, (175,175)
        // between lines stays 0, and (50,75) inside the group is white because nodes paint over
        // the grid. Under the highlight, (100,25) has red between 150 and 255, so the highlight
        // blends with what lies below it.
        view.paintComponent(image.createGraphics());

        // The child, created before its group, still covers the group's right border.
        assertEquals(Color.WHITE.getRGB(), pixel(100, 45));
        int shaded = new Color(pixel(100, 25)).getRed();
        assertTrue(shaded > 150 && shaded < 255);
        assertEquals(Color.LIGHT_GRAY.getRGB(), pixel(150, 175));
        assertEquals(0, pixel(175, 175));
        assertEquals(Color.WHITE.getRGB(), pixel(50, 75));
    }

    @Test
    public void nullRendererHidesNodesButNotEdges()
    {
        graph.createEdge(node(10, 10, 30, 30), node(100, 10, 30, 30));
        view.setRenderer(new DiagramRenderer(new NullRenderer(new DelegatingRenderer(null))));

        view.paintGraph(image.createGraphics());

        // Pixels inside either node stay 0, while (70,25), between the nodes on the edge's line,
        // is black.
        assertEquals(0, pixel(20, 20));
        assertEquals(0, pixel(10, 20));
        assertEquals(Color.BLACK.getRGB(), pixel(70, 25));
    }

    @Test
    public void hintKeyTakesOnlyItsOwnValues()
    {
        Graphics2D g = image.createGraphics();
        Object value = DataHintKey.create(graph.getRealizer(node(0, 0, 30, 30)), null);

        // A value from DataHintKey.create is stored; a plain string makes setRenderingHint throw
        // IllegalArgumentException and leaves the stored value in place.
        g.setRenderingHint(DataHintKey.INSTANCE, value);
        assertSame(value, g.getRenderingHint(DataHintKey.INSTANCE));

        try
        {
            g.setRenderingHint(DataHintKey.INSTANCE, "value");
            fail();
        }
        catch(IllegalArgumentException expected)
        {
            assertSame(value, g.getRenderingHint(DataHintKey.INSTANCE));
        }
    }
}
