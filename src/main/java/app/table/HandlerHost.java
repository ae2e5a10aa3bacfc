/*
 * Something a handler set is attached to: it keeps the path between two points and, on refresh,
 * rebuilds it through its set's path calculator. It owns the one HandlerRegistry and hands it out;
 * a new host starts with the registry's default set.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class HandlerHost
{
    private static final HandlerRegistry registry = new HandlerRegistry(null);

    private final RouteContext context;
    private final GraphPanel panel;
    private final Point2D source;
    private final Point2D target;
    private final GeneralPath path = new GeneralPath();
    private HandlerSet handlerSet = registry.getDefaults();

    public HandlerHost(RouteContext context, GraphPanel panel, Point2D source, Point2D target)
    {
        this.context = context;
        this.panel = panel;
        this.source = source;
        this.target = target;
    }

    public static HandlerRegistry getRegistry()
    {
        return registry;
    }

    static HandlerSet getHandlerSet(HandlerHost host)
    {
        return host.handlerSet;
    }

    static void setHandlerSet(HandlerHost host, HandlerSet handlerSet)
    {
        host.handlerSet = handlerSet;
    }

    public GeneralPath getPath()
    {
        return path;
    }

    public void refresh()
    {
        handlerSet.pathCalculator.route(context, panel, path, source, target);
    }
}
