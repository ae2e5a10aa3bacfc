/*
 * An animation step that morphs a view element from its from-geometry and position (top left) to
 * the target ones. Its path follows the element's outline; subclasses show it on the canvas as a
 * drawable, which the step takes off the canvas when it is disposed.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import app.geom.Geometry;
import app.geom.Placement;
import app.geom.Position;

abstract class MorphStep extends AnimationStep
{
    final ViewElement element;
    final GeneralPath path;
    final Placement context;
    final PaintCanvas canvas;
    final DrawableListener drawableListener;
    ShapeDrawable drawable;
    private final Geometry fromGeometry;
    private final Geometry targetGeometry;
    private final Position fromPosition;
    private final Position targetPosition;
    private final ViewUpdater listener;
    private ShapeDrawable attached;

    MorphStep(AnimationHost host,
              ViewElement element,
              Geometry fromGeometry,
              Geometry targetGeometry,
              Position fromPosition,
              Position targetPosition,
              Placement context,
              AnimationCallback delegate,
              long duration,
              ViewUpdater listener,
              GraphView view)
    {
        super(delegate, duration);
        this.element = element;
        this.fromGeometry = fromGeometry;
        this.targetGeometry = targetGeometry;
        this.fromPosition = fromPosition;
        this.targetPosition = targetPosition;
        this.context = context;
        this.listener = listener;
        this.canvas = view;
        this.drawableListener = host.getDrawableListener();
        this.path = new GeneralPath(new Rectangle2D.Double(fromPosition.getX(),
                fromPosition.getY(), fromGeometry.getWidth(), fromGeometry.getHeight()));
    }

    /**
     * Makes the drawable the one the step takes off the canvas when it is disposed.
     */
    void attachDrawable(ShapeDrawable drawable)
    {
        this.attached = drawable;
    }

    public void interpolate(double t)
    {
        double o = 1.0 - t;
        element.setSize(o * fromGeometry.getWidth() + t * targetGeometry.getWidth(),
                o * fromGeometry.getHeight() + t * targetGeometry.getHeight());
        element.setLocation(o * fromPosition.getX() + t * targetPosition.getX(),
                o * fromPosition.getY() + t * targetPosition.getY());
        path.reset();
        path.append(element.getBounds(), false);
        if (listener != null) listener.update();
    }

    public void dispose()
    {
        super.dispose();
        if (attached != null)
        {
            canvas.removeDrawable(attached);
            attached = null;
        }
    }
}
