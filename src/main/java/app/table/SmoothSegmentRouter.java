/*
 * Chooses how a path between two points is built: straight when the panel is empty, otherwise
 * curved or cornered depending on a flag that defaults to true. The geometry and the returned byte
 * come from PathBuilder.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Router for smooth or cornered paths; the path is straight when the panel is empty.
 */
public class SmoothSegmentRouter implements PathRouter
{
    /**
     * Shared by the curved and the cornered builders; the straight path does not use it.
     */
    private static final double TENSION = 0.75;

    private boolean smooth;

    public SmoothSegmentRouter()
    {
        this(true);
    }

    public SmoothSegmentRouter(boolean smooth)
    {
        this.smooth = smooth;
    }

    public boolean isSmooth()
    {
        return smooth;
    }

    public void setSmooth(boolean smooth)
    {
        this.smooth = smooth;
    }

    public byte route(RouteContext context, GraphPanel graphPanel, GeneralPath path, Point2D source, Point2D target)
    {
        // The empty-panel check comes first, so the smooth flag has no effect on an empty panel.
        if (graphPanel.isEmpty())
        {
            return PathBuilder.createStraightPath(context, path, source, target);
        }
        return isSmooth()
            ? PathBuilder.createSmoothPath(context, path, source, target, TENSION)
            : PathBuilder.createCornerPath(context, path, source, target, TENSION);
    }
}
