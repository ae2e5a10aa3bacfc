/*
 * A morph step that, when started, shows its path as a shape drawable on the canvas before running
 * the inherited start.
 */
package app.table;

class PathEdit extends MorphStep
{
    PathEdit(AnimationHost control,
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
    PathEdit(AnimationHost control,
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
        // The drawable is built, attached and added to the canvas before super.start, so it is
        // already on the canvas when the step begins; a registered drawable listener is told of
        // it.
        this.drawable = new ShapeDrawable(path);
        this.attachDrawable(drawable);
        this.canvas.addDrawable(drawable);
        if (drawableListener != null)
        {
            drawableListener.drawableAdded(drawable);
        }
        super.start();
    }
}
