/*
 * Plays animations on a Swing timer: starts one, interpolates it with t running from 0 to 1 over
 * its time, ending with exactly 1, then disposes it. All calls to the animation are made on the
 * event thread; a caller on another thread can wait for the end. The host also hands its drawable
 * listener to the steps made for it.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.CountDownLatch;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import app.anim.Animation;

public class AnimationHost
{
    private static final int FRAME_DELAY = 20;

    private DrawableListener drawableListener;

    public DrawableListener getDrawableListener()
    {
        return drawableListener;
    }

    public void setDrawableListener(DrawableListener drawableListener)
    {
        this.drawableListener = drawableListener;
    }

    /**
     * Starts playing the animation and returns at once.
     */
    public void play(Animation animation)
    {
        new Playback(animation, null);
    }

    /**
     * Plays the animation and returns when it has been disposed. Not to be called on the event
     * thread, which runs the animation.
     */
    public void playAndWait(Animation animation) throws InterruptedException
    {
        CountDownLatch done = new CountDownLatch(1);
        new Playback(animation, done);
        done.await();
    }

    private static class Playback implements ActionListener, Runnable
    {
        private final Animation animation;
        private final CountDownLatch done;
        private final Timer timer = new Timer(FRAME_DELAY, this);
        private long started;

        Playback(Animation animation, CountDownLatch done)
        {
            this.animation = animation;
            this.done = done;
            SwingUtilities.invokeLater(this);
        }

        public void run()
        {
            started = System.currentTimeMillis();
            animation.start();
            animation.interpolate(0.0);
            timer.start();
        }

        public void actionPerformed(ActionEvent e)
        {
            // A time of 0 gives NaN or infinity here, which ends the animation at the first tick.
            double t = (System.currentTimeMillis() - started) / (double) animation.getStartTime();
            if(t < 1.0)
            {
                animation.interpolate(t);
                return;
            }
            timer.stop();
            animation.interpolate(1.0);
            animation.dispose();
            if(done != null)
            {
                done.countDown();
            }
        }
    }
}
