/*
 * Something played over time: started, then interpolated with t running from 0 to 1 over its
 * time in milliseconds, then disposed.
 */
package app.anim;

public interface Animation
{
    void start();

    void interpolate(double t);

    void dispose();

    /**
     * How long the animation runs, in milliseconds.
     */
    long getStartTime();
}
