/*
 * Base animation step that brackets a subclass's work with a callback: start calls the delegate's
 * begin and then onStart, and dispose calls end and then onFinish.
 */
package app.table;

abstract class AnimationStep
        implements app.anim.Animation
{
    AnimationCallback delegate;
    long duration;
    AnimationStep(AnimationCallback delegate, long duration)
    {
        super();
        this.delegate = delegate;
        this.duration = duration;
    }
    public long getStartTime()
    {
        return duration;
    }
    public void start()
    {
        if (delegate != null)
        {
            delegate.begin();
            // With a delegate, the hook runs only when NodeView.fallThrough is set; without a
            // delegate it always runs.
            if (!NodeView.fallThrough)
            {
                return;
            }
        }
        onStart();
    }
    public void dispose()
    {
        if (delegate != null)
        {
            delegate.end();
            if (!NodeView.fallThrough)
            {
                return;
            }
        }
        onFinish();
    }
    void onStart()
    {
    }
    void onFinish()
    {
    }
}
