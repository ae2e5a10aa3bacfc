/*
 * Tests two things: the registry from HandlerHost.getRegistry, which holds named sets of handlers
 * keyed by interface class, and SmoothSegmentRouter routing from (0,0) to (160,0) through the
 * context point (80,80). text turns a path into a string of segment letters and rounded
 * coordinates so whole paths can be compared. route returns that string after checking the path
 * kind the router reports. The registry comes from a static getter, so tests unregister the names
 * they register.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.Map;

import org.junit.Test;

public class RoutingTest
{
    private final HandlerRegistry registry = HandlerHost.getRegistry();
    private final RouteContext context = new RouteContext(new Point2D[] {new Point2D.Double(80, 80)});
    private final GraphPanel panel = new GraphPanel();
    private final Point2D source = new Point2D.Double(0, 0);
    private final Point2D target = new Point2D.Double(160, 0);
    private final HandlerHost host = new HandlerHost(context, panel, source, target);
    private int calls;

    public RoutingTest()
    {
        panel.setContent(new Graph());
    }

    private static String text(GeneralPath path)
    {
        String s = "";
        double[] c = new double[6];
        for(PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
        {
            int type = it.currentSegment(c);
            // PathIterator segment types 0 to 3 are move, line, quad and cubic, carrying 1, 1, 2
            // and 3 points, and max(type, 1) gives that count.
            s += " " + "MLQC".charAt(type);
            for(int i = 0; i < 2 * Math.max(type, 1); i += 2)
            {
                s += (i > 0 ? " " : "") + Math.round(c[i]) + "," + Math.round(c[i + 1]);
            }
        }
        return s.trim();
    }

    private String route(SmoothSegmentRouter router, byte kind)
    {
        GeneralPath path = new GeneralPath();
        assertEquals(kind, router.route(context, panel, path, source, target));
        return text(path);
    }

    @Test
    public void registeredSetIsReadBackAttachedAndRoutesTheHost()
    {
        Map map = registry.createDefaults();
        PathRouter corner = new SmoothSegmentRouter(false);
        map.put(PathCalculator.class, corner);
        map.put(EdgeHandler.class, (EdgeHandler) h -> calls++);
        registry.register("corner", map);
        assertSame(corner, registry.lookup("corner", PathCalculator.class));
        assertTrue(registry.getHandlerNames().contains("corner"));

        // Before attach the host routes straight; attaching corner calls its EdgeHandler once and
        // reroutes the host through the rounded corner at (80,80).
        host.refresh();
        assertEquals("M0,0 L160,0", text(host.getPath()));
        registry.attach(host, "corner");
        assertEquals(1, calls);
        assertEquals("M0,0 L70,70 Q80,80 90,70 L160,0", text(host.getPath()));

        registry.unregister("corner");
        assertFalse(registry.getHandlerNames().contains("corner"));
    }

    @Test
    public void routerCurvesOrRoundsCornersThroughTheContextPoints()
    {
        // Smooth routing gives two cubics meeting at (80,80); cornered routing runs a line to
        // (70,70), 10 short of the corner on each axis, and rounds it with a quad out to (90,70).
        assertEquals("M0,0 C20,20 40,80 80,80 C120,80 140,20 160,0",
                     route(new SmoothSegmentRouter(), PathBuilder.SMOOTH));
        assertEquals("M0,0 L70,70 Q80,80 90,70 L160,0",
                     route(new SmoothSegmentRouter(false), PathBuilder.CORNERED));
    }

    @Test
    public void emptyPanelGetsAStraightPath()
    {
        // With no content the router reports STRAIGHT and draws a single line.
        panel.setContent(null);
        assertEquals("M0,0 L160,0", route(new SmoothSegmentRouter(), PathBuilder.STRAIGHT));
    }

    @Test
    public void registerRefusesASetWithoutPathCalculatorOrBendHandler()
    {
        // Removing either required class makes register throw IllegalArgumentException and leaves
        // the set already registered under that name in place.
        registry.register("kept", registry.createDefaults());
        Object calculator = registry.lookup("kept", PathCalculator.class);
        Class[] required = {PathCalculator.class, BendHandler.class};
        for(int i = 0; i < required.length; i++)
        {
            Map map = registry.createDefaults();
            map.remove(required[i]);
            try
            {
                registry.register("kept", map);
                fail();
            }
            catch(IllegalArgumentException expected)
            {
                assertSame(calculator, registry.lookup("kept", PathCalculator.class));
            }
        }
        registry.unregister("kept");
    }

    @Test
    public void attachGivesASetOnceAndRefusesAnUnknownName()
    {
        Map map = registry.createDefaults();
        // The calculator counts its calls; attaching the same name twice routes only once, and
        // attaching after unregister throws IllegalArgumentException.
        map.put(PathCalculator.class, (PathCalculator) (c, p, path, s, t) -> (byte) calls++);
        registry.register("counted", map);
        registry.attach(host, "counted");
        registry.attach(host, "counted");
        assertEquals(1, calls);
        registry.unregister("counted");
        try
        {
            registry.attach(host, "counted");
            fail();
        }
        catch(IllegalArgumentException expected)
        {
        }
    }
}
