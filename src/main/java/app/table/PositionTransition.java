/*
 * Moves the view's center linearly from wherever it is when started to a fixed target, and
 * notifies an optional updater after each step.
 */
package app.table;

final class PositionTransition
        extends AnimationStep
{
    private final GraphView view;
    private final app.geom.Position target;
    private final ViewUpdater listener;
    private app.geom.Position startFrom;
    public PositionTransition(app.geom.Position target,
                              GraphView view,
                              AnimationCallback delegate,
                              long duration,
                              ViewUpdater listener)
    {
        super(delegate, duration);
        this.view = view;
        this.target = target;
        this.listener = listener;
    }
    public void start()
    {
        // Captured at start rather than at construction, so the move begins from the center as it
        // is at that moment.
        this.startFrom = app.geom.Positions.toPosition(view.getCenter());
        super.start();
    }
    public void interpolate(double t)
    {
        double o = 1.0 - t;
        // With t 0.25, a move from (0,0) to (100,40) gives (25,10).
        double currentX = o * this.startFrom.getX() + t * this.target.getX();
        double currentY = o * this.startFrom.getY() + t * this.target.getY();
        this.view.setCenter(currentX, currentY);
        if (listener != null) listener.update();
    }
    public void dispose()
    {
        super.dispose();
        // Cleared only after super.dispose, because onFinish reads startFrom to restore the
        // original center.
        this.startFrom = null;
    }
    void onFinish()
    {
        this.view.setCenter(startFrom.getX(), startFrom.getY());
    }
}
