/*
 * Told when an animation step begins and ends.
 */
package app.table;

public interface AnimationCallback
{
    void begin();

    void end();
}
