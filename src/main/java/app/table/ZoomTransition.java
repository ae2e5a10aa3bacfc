/*
 * Animates the view's zoom toward a target on a base-2 logarithmic scale, so equal time steps
 * change the zoom by equal factors; onFinish restores the zoom captured at start.
 */
package app.table;

final class ZoomTransition
        extends AnimationStep
{
    private static final double LOG2 = Math.log(2.0);
    private final GraphView view;

    private final double targetZoom;
    private final ViewUpdater listener;
    private final double targetLog;

    // set when the animation starts
    private double startZoom;

    private double startLog;

    public ZoomTransition(GraphView view,
                          double targetZoom,
                          AnimationCallback delegate,
                          long duration,
                          ViewUpdater listener)
    {
        super(delegate, duration);
        this.view = view;
        this.targetZoom = targetZoom;
        this.listener = listener;
        this.targetLog = Math.log(targetZoom) / LOG2;
        this.startZoom = this.view.getZoom();
    }
    public void start()
    {
        this.startZoom = this.view.getZoom();
        // Zoom must be positive, because the log of zero or a negative value is not finite.
        this.startLog = Math.log(startZoom) / LOG2;
        super.start();
    }
    public void interpolate(double t)
    {
        if (t < 1.0)
        {
            // From zoom 1 to zoom 4 the logs are 0 and 2; t 0.5 gives s 1, which is zoom 2.
            double s = (1.0 - t) * this.startLog + t * this.targetLog;
            double currentZoom = Math.pow(2.0, s);
            this.view.setZoom(currentZoom);
        }
        else if (t == 1.0)
        {
            // At exactly 1 the target is set directly; values above 1 only notify the listener.
            this.view.setZoom(targetZoom);
        }
        if (listener != null) listener.update();
    }
    void onFinish()
    {
        this.view.setZoom(this.startZoom);
    }
}
