/*
 * A Swing component that shows a ViewGraph. It maps world coordinates to the screen through its
 * view point (the world point at its top left) and zoom, records the world point of the last mouse
 * event, and paints its grid (if it has one), then its graph through its DiagramRenderer, then its
 * drawables.
 */
package app.table;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

public class GraphView extends JComponent implements ViewComponent, PaintCanvas, Autoscroll
{
    private ViewGraph graph;
    private double zoom = 1;
    private double viewX;
    private double viewY;
    private final Point2D.Double mousePoint = new Point2D.Double();
    private final ArrayList drawables = new ArrayList();
    private DiagramRenderer renderer = new DiagramRenderer(null);
    private GridViewBox grid;
    /** Records the mouse point; the view starts with it as its mouse and motion listener. */
    MouseInputListener recorder;

    public GraphView(ViewGraph graph)
    {
        this.graph = graph;
        graph.addView(this);
        setPreferredSize(new Dimension(400, 300));
        setSize(getPreferredSize());

        recorder = new MouseInputAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                record(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                record(e);
            }

            public void mouseMoved(MouseEvent e)
            {
                record(e);
            }

            public void mouseDragged(MouseEvent e)
            {
                record(e);
            }
        };
        addMouseListener(recorder);
        addMouseMotionListener(recorder);
    }

    private void record(MouseEvent e)
    {
        mousePoint.setLocation(toWorldX(e.getX()), toWorldY(e.getY()));
    }

    public ViewGraph getGraph()
    {
        return graph;
    }

    public JComponent getComponent()
    {
        return this;
    }

    public Dimension getViewSize()
    {
        return getSize();
    }

    public double getZoom()
    {
        return zoom;
    }

    public void setZoom(double zoom)
    {
        this.zoom = zoom;
    }

    public double toWorldX(int x)
    {
        return viewX + x / zoom;
    }

    public double toWorldY(int y)
    {
        return viewY + y / zoom;
    }

    public Point2D getViewPoint()
    {
        return new Point2D.Double(viewX, viewY);
    }

    public void setViewPoint(double x, double y)
    {
        viewX = x;
        viewY = y;
    }

    public Point2D getCenter()
    {
        return new Point2D.Double(toWorldX(getWidth() / 2), toWorldY(getHeight() / 2));
    }

    public void setCenter(double x, double y)
    {
        setViewPoint(x - getWidth() / 2 / zoom, y - getHeight() / 2 / zoom);
    }

    public Point2D getMousePoint()
    {
        return mousePoint;
    }

    /**
     * The part of the world the view shows, in world coordinates.
     */
    public Rectangle getVisibleRect()
    {
        return new Rectangle((int) viewX, (int) viewY, (int) (getWidth() / zoom),
                (int) (getHeight() / zoom));
    }

    public void addDrawable(Drawable drawable)
    {
        drawables.add(drawable);
    }

    public void removeDrawable(Drawable drawable)
    {
        drawables.remove(drawable);
    }

    public void updateView()
    {
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.scale(zoom, zoom);
        g2.translate(-viewX, -viewY);

        if(grid != null)
        {
            grid.paint(g2, getVisibleRect());
        }

        paintGraph(g2);

        for(Iterator it = drawables.iterator(); it.hasNext();)
        {
            ((Drawable) it.next()).paint(g2);
        }

        g2.dispose();
    }

    /**
     * Paints the graph in world coordinates through the view's renderer.
     */
    public void paintGraph(Graphics2D g2)
    {
        renderer.paint(g2, graph);
    }

    public void setRenderer(DiagramRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void setGridViewBox(GridViewBox grid)
    {
        this.grid = grid;
    }

    private final ArrayList modes = new ArrayList();

    /**
     * Adds a mouse mode; while it is active, the view hands it its mouse events.
     */
    public void addMouseMode(MouseMode mode)
    {
        mode.view = this;
        modes.add(mode);
    }

    public void removeMouseMode(MouseMode mode)
    {
        modes.remove(mode);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        super.processMouseEvent(e);
        handToModes(e);
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        super.processMouseMotionEvent(e);
        handToModes(e);
    }

    private void handToModes(MouseEvent e)
    {
        // a copy: a mode may add or remove modes while it handles the event
        for(Iterator it = new ArrayList(modes).iterator(); it.hasNext();)
        {
            MouseMode mode = (MouseMode) it.next();

            if(mode.isActive())
            {
                mode.handle(e);
            }
        }
    }

    /**
     * How near an edge (in pixels) a drag makes an AutoscrollHandler scroll.
     */
    public Insets getAutoscrollInsets()
    {
        return new Insets(20, 20, 20, 20);
    }

    /**
     * Scrolling near the edges runs through AutoscrollHandler modes; this asks nothing more.
     */
    public void autoscroll(Point cursorLocation)
    {
    }

    /**
     * Shows another graph: leaves the old one and registers with the new one.
     */
    protected void setGraph(ViewGraph graph)
    {
        this.graph.removeView(this);
        this.graph = graph;
        graph.addView(this);
    }
}
