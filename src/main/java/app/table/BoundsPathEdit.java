/*
 * A morph step that, when started, shows a clipped copy of its path as a shape drawable on the
 * canvas before running the inherited start.
 */
package app.table;

import java.awt.Rectangle;

class BoundsPathEdit extends MorphStep
{
    BoundsPathEdit(AnimationHost control,
                   ViewElement element,
                   MorphSpec spec,
                   AnimationCallback delegate,
                   long duration,
                   ViewUpdater listener,
                   GraphView view)
    {
        // Unpacks the from and target geometry and position from spec, and passes spec itself as
        // the placement.
        this(control,
             element,
             MorphSpec.getFromGeometry(spec),
             MorphSpec.getTargetGeometry(spec),
             MorphSpec.getFromPosition(spec),
             MorphSpec.getTargetPosition(spec),
             spec, delegate, duration, listener, view);
    }
    BoundsPathEdit(AnimationHost control,
                   ViewElement element,
                   app.geom.Geometry  fromGeometry,
                   app.geom.Geometry  targetGeometry,
                   app.geom.Position fromPosition,
                   app.geom.Position targetPosition,
                   app.geom.Placement spec,
                   AnimationCallback delegate,
                   long duration,
                   ViewUpdater listener,
                   GraphView view)
    {
        super(control, element, fromGeometry, targetGeometry, fromPosition,
              targetPosition, spec, delegate, duration, listener, view);
    }
    public void start()
    {
        // The copy is the one grown, so the path's bounds object is never modified; bounds at
        // (0,0) sized 100 by 50 become (-10,-10) sized 120 by 70.
        Rectangle bounds = new Rectangle(path.getBounds());
        bounds.grow(10, 10);
        // The path is clipped to the enlarged rectangle using the step's context, which leaves a
        // 10-unit margin around it.
        ClippedPath shape = ViewSupport.clipPath(path, bounds, context);
        this.drawable = new ShapeDrawable(shape);
        this.attachDrawable(drawable);
        this.canvas.addDrawable(drawable);
        if (drawableListener != null)
        {
            this.drawableListener.drawableAdded(drawable);
        }
        super.start();
    }
}
