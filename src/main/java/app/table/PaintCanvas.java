/*
 * What a view is to its drawables: the place they are added to and painted on.
 */
package app.table;

public interface PaintCanvas
{
    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
