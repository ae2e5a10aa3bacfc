/*
 * A Swing component that shows a ViewGraph. It maps world coordinates to the screen through its
 * view point (the world point at its top left) and zoom, records the world point of the last mouse
 * event, and paints the graph's edges, then its nodes, then its drawables.
 */
package app.table;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

import app.graph.EdgeCursor;
import app.graph.NodeCursor;

public class GraphView extends JComponent implements ViewComponent, PaintCanvas
{
    private ViewGraph graph;
    private double zoom = 1;
    private double viewX;
    private double viewY;
    private final Point2D.Double mousePoint = new Point2D.Double();
    private final ArrayList drawables = new ArrayList();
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
        paintGraph(g2);

        for(Iterator it = drawables.iterator(); it.hasNext();)
        {
            ((Drawable) it.next()).paint(g2);
        }

        g2.dispose();
    }

    /**
     * Paints the graph in world coordinates: its edges, then its nodes.
     */
    public void paintGraph(Graphics2D g2)
    {
        for(EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
        {
            graph.getEdgeRealizer(ec.edge()).paint(g2);
        }

        for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            graph.getRealizer(nc.node()).paint(g2);
        }
    }

    /**
     * Shows another graph and registers with it.
     */
    protected void setGraph(ViewGraph graph)
    {
        this.graph = graph;
        graph.addView(this);
    }
}
