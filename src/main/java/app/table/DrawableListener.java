/*
 * Told when an animation step puts a drawable on its canvas.
 */
package app.table;

public interface DrawableListener
{
    void drawableAdded(Drawable drawable);
}
