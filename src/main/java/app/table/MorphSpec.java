/*
 * Where a morph takes an element: its geometry and position (top left) before and after.
 */
package app.table;

import app.geom.Geometry;
import app.geom.Placement;
import app.geom.Position;

/**
 * Holds the four values of a morph, fixed at construction, and gives them out only through static
 * getters that take the spec as their argument, as in MorphSpec.getFromGeometry(spec); there are
 * no instance getters or setters.
 */
public class MorphSpec implements Placement
{
    private final Geometry fromGeometry;
    private final Geometry targetGeometry;
    private final Position fromPosition;
    private final Position targetPosition;

    /**
     * No argument is checked: a null is stored as given and comes back from the matching getter.
     */
    public MorphSpec(Geometry fromGeometry, Geometry targetGeometry, Position fromPosition,
            Position targetPosition)
    {
        this.fromGeometry = fromGeometry;
        this.targetGeometry = targetGeometry;
        this.fromPosition = fromPosition;
        this.targetPosition = targetPosition;
    }

    public static Geometry getFromGeometry(MorphSpec spec)
    {
        return spec.fromGeometry;
    }

    public static Geometry getTargetGeometry(MorphSpec spec)
    {
        return spec.targetGeometry;
    }

    public static Position getFromPosition(MorphSpec spec)
    {
        return spec.fromPosition;
    }

    public static Position getTargetPosition(MorphSpec spec)
    {
        return spec.targetPosition;
    }
}
