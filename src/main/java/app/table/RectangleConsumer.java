/*
 * Callback that accepts a layout target together with a rectangle.
 */
package app.table;

import java.awt.geom.Rectangle2D;

/**
 * Receives a target together with a Rectangle2D.
 */
public interface RectangleConsumer
{
    void accept(LayoutTarget target, Rectangle2D bounds);
}
