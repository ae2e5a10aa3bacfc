/*
 * Drives the view animations PositionTransition, ZoomTransition, PathEdit, BoundsPathEdit and
 * ViewTransition, either through AnimationHost.playAndWait or by calling start, interpolate and
 * dispose by hand, and checks the view or realizer state each leaves behind. The anonymous
 * GraphView records added and removed drawables in shown instead of painting them. Recorder writes
 * its callback calls into the shared log so tests can assert their order. RadialProgress is
 * checked on its own as a fraction of the angle around a centre node.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import org.junit.Test;

import app.geom.Geometry;
import app.geom.Location;
import app.geom.Position;

public class AnimationTest
{
    private final ViewGraph graph = new ViewGraph();
    private final ArrayList shown = new ArrayList();
    /**
     * Overrides the drawable hooks, so shown reflects exactly which drawables are on the view at
     * any moment.
     */
    private final GraphView view = new GraphView(graph)
    {
        public void addDrawable(Drawable drawable)
        {
            shown.add(drawable);
        }

        public void removeDrawable(Drawable drawable)
        {
            shown.remove(drawable);
        }
    };
    private final AnimationHost host = new AnimationHost();
    private final StringBuilder log = new StringBuilder();

    /**
     * One object serves as updater, animation callback and drawable listener: update counts calls,
     * the other hooks append to log, and drawableAdded records whether the drawable is already on
     * the view when the listener hears of it.
     */
    private class Recorder implements ViewUpdater, AnimationCallback, DrawableListener
    {
        int updates;
        Drawable added;

        public void update()
        {
            updates++;
        }

        public void attach(NodeView node)
        {
            log.append("attach ");
        }

        public void detach(NodeView node)
        {
            log.append("detach ");
        }

        public void begin()
        {
            log.append("begin ");
        }

        public void end()
        {
            log.append("end ");
        }

        public void drawableAdded(Drawable drawable)
        {
            added = drawable;
            log.append(shown.contains(drawable) ? "shown " : "hidden ");
        }
    }

    private NodeRealizer realizer(double x, double y, double w, double h)
    {
        NodeRealizer r = graph.getRealizer(graph.createNode());
        r.setSize(w, h);
        r.setLocation(x, y);
        return r;
    }

    /**
     * Builds a morph from a w by h box at (x, y) to a tw by h box at (tx, y), so only the
     * horizontal position and the width change.
     */
    private MorphSpec spec(double x, double y, double w, double h, double tx, double tw)
    {
        return new MorphSpec(new Geometry(w, h), new Geometry(tw, h), new Location(x, y),
                new Location(tx, y));
    }

    @Test
    public void positionTransitionMovesTheCentreBetweenCallbackCalls() throws Exception
    {
        view.setCenter(0, 0);
        Recorder r = new Recorder();
        // The callback brackets the run with begin and end, and the updater must be called at
        // least twice while the centre moves to (100, 40).
        host.playAndWait(new PositionTransition(new Location(100, 40), view, r, 60, r));

        assertEquals(new Point2D.Double(100, 40), view.getCenter());
        assertEquals("begin end ", log.toString());
        assertTrue(r.updates >= 2);
    }

    @Test
    public void positionTransitionWithoutCallbackRestoresTheCentre()
    {
        view.setCenter(0, 0);
        PositionTransition step = new PositionTransition(new Location(100, 40), view, null, 60, null);
        step.start();
        // At t=0.25 the centre lies a quarter of the way from (0,0) to (100,40), that is (25,10);
        // with no callback, dispose puts the centre back where it started.
        step.interpolate(0.25);
        assertEquals(new Point2D.Double(25, 10), view.getCenter());
        step.dispose();
        assertEquals(new Point2D.Double(0, 0), view.getCenter());
    }

    @Test
    public void zoomRunsOnALogScaleAndIsExactAtOne()
    {
        Recorder r = new Recorder();
        ZoomTransition step = new ZoomTransition(view, 3, null, 60, r);
        step.start();
        // Zoom runs on a log scale from 1 to 3, so t=0.5 gives 3^0.5 = sqrt(3), and t=1 must land
        // on 3 exactly. After 0.99, an input of 1.5 leaves the zoom at 3^0.99, yet all four calls
        // reach the updater.
        step.interpolate(0.5);
        assertEquals(Math.sqrt(3), view.getZoom(), 1e-12);
        step.interpolate(1.0);
        assertEquals(3.0, view.getZoom(), 0);
        step.interpolate(0.99);
        step.interpolate(1.5);
        assertEquals(Math.pow(3, 0.99), view.getZoom(), 1e-12);
        assertEquals(4, r.updates);
        // The callback argument is null here, so dispose restores the starting zoom of 1.
        step.dispose();
        assertEquals(1.0, view.getZoom(), 0);
    }

    @Test
    public void hostPlaysZoomToTheTarget() throws Exception
    {
        Recorder r = new Recorder();
        // Here a callback is given and no updater, and the zoom stays at the target after the run.
        host.playAndWait(new ZoomTransition(view, 3, r, 40, null));
        assertEquals(3.0, view.getZoom(), 0);
        assertEquals("begin end ", log.toString());
    }

    @Test
    public void pathEditMorphsTheRealizerAndShowsItsOutlineWhileRunning() throws Exception
    {
        NodeRealizer node = realizer(5, 5, 30, 30);
        Recorder r = new Recorder();
        host.setDrawableListener(r);
        // The outline drawable must already be on the view when the listener hears of it, before
        // begin; after the run the realizer holds the target bounds (60,0,40,50), the outline
        // reports the same, and it is gone from the view.
        host.playAndWait(new PathEdit(host, node, spec(0, 0, 100, 50, 60, 40), r, 60, r, view));

        assertEquals(new Rectangle2D.Double(60, 0, 40, 50), node.getBounds());
        assertEquals(new Rectangle(60, 0, 40, 50), r.added.getBounds());
        assertEquals("shown begin end ", log.toString());
        assertTrue(r.updates >= 2);
        assertTrue(shown.isEmpty());
    }

    @Test
    public void boundsPathEditClipsTheOutlineTenBeyondItsStartBounds()
    {
        NodeRealizer node = realizer(0, 0, 30, 30);
        Recorder r = new Recorder();
        host.setDrawableListener(r);
        BoundsPathEdit step = new BoundsPathEdit(host, node, spec(0, 0, 100, 50, 20, 100), null,
                60, null, view);
        step.start();
        // At t=0 the outline equals the start box (0,0,100,50). At t=1 the target box
        // (20,0,100,50) would reach x=120, but the outline stops at 110, ten past the start box's
        // right edge of 100, giving (20,0,90,50).
        step.interpolate(0.0);
        assertEquals(new Rectangle(0, 0, 100, 50), r.added.getBounds());
        step.interpolate(1.0);
        assertEquals(new Rectangle(20, 0, 90, 50), r.added.getBounds());
        assertSame(r.added, shown.get(0));
        // dispose takes the outline off the view even though no callback was given.
        step.dispose();
        assertTrue(shown.isEmpty());
    }

    @Test
    public void viewTransitionKeepsItsUpdaterOnTheNodeWhileRunning() throws Exception
    {
        final NodeRealizer node = realizer(0, 0, 30, 30);
        Recorder r = new Recorder();
        // The subclass supplies a linear move from the start position to (50,20), using the fields
        // source, startX, startY and target that ViewTransition exposes.
        ViewTransition step = new ViewTransition(node, new Location(50, 20), null, 40, r)
        {
            public void interpolate(double t)
            {
                source.setLocation(startX + t * (target.getX() - startX),
                        startY + t * (target.getY() - startY));
            }
        };
        host.playAndWait(step);

        // Without a callback onFinish puts the node back where it started.
        assertEquals("attach detach ", log.toString());
        assertEquals(new Rectangle2D.Double(0, 0, 30, 30), node.getBounds());
        int updates = r.updates;
        assertTrue(updates >= 2);
        // Moving the node after the run must leave the update count unchanged, showing the updater
        // was taken off the node together with the detach call.
        node.setLocation(9, 9);
        assertEquals(updates, r.updates);
    }

    @Test
    public void radialProgressFollowsTheAngleAroundTheElementCentre()
    {
        NodeRealizer centre = realizer(0, 0, 20, 20);
        NodeRealizer right = realizer(40, 0, 20, 20);
        NodeRealizer below = realizer(0, 40, 20, 20);
        RadialProgress ccw = new RadialProgress();
        ccw.updateCenter(centre);
        // The copy must stay clockwise like the instance it came from; its centre is set
        // separately, as on the original.
        FractionFunction cw = new RadialProgress(true).copy();
        ((RadialProgress) cw).updateCenter(centre);

        // The centres are (10,10) for centre, (50,10) straight right and (10,50) straight below;
        // both directions give 0.75 to the right, while below gives 1.0 counter-clockwise and 0.5
        // clockwise.
        assertEquals(0.75, ccw.getFraction(right), 1e-12);
        assertEquals(1.0, ccw.getFraction(below), 1e-12);
        assertEquals(0.75, cw.getFraction(right), 1e-12);
        assertEquals(0.5, cw.getFraction(below), 1e-12);
    }
}
