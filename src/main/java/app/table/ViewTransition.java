/*
 * Base for steps that move a node from its position at start toward a target. An optional updater
 * is registered on the node for the step's lifetime, and onFinish puts the node back at its start
 * position.
 */
package app.table;

abstract class ViewTransition extends AnimationStep
{
    final NodeView source;
    final app.geom.Position target;
    private final ViewUpdater listener;
    double startX;
    double startY;
    ViewTransition(NodeView source, app.geom.Position target, AnimationCallback delegate, long duration, ViewUpdater listener)
    {
        super(delegate, duration);
        this.source = source;
        this.target = target;
        this.listener = listener;
        this.startX = source.getX();
        this.startY = source.getY();
    }
    public void start()
    {
        super.start();
        // Read after super.start, so any change that onStart or the delegate makes to the node
        // first is included.
        this.startX = this.source.getX();
        this.startY = this.source.getY();
        if (listener != null)
        {
            listener.attach(source);
            ViewSupport.addUpdater(source, listener);
        }
    }
    public void dispose()
    {
        if (listener != null)
        {
            ViewSupport.removeUpdater(this.source, listener);
            listener.detach(source);
        }
        super.dispose();
    }
    void onFinish()
    {
        this.source.setLocation(this.startX, this.startY);
    }
}
