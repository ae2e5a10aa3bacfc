/*
 * Declares one method that builds a BoundedShape from given rectangular bounds.
 */
package app.table;

import java.awt.geom.Rectangle2D;

interface ShapeFactory
{
    public abstract BoundedShape create(Rectangle2D p_bounds);
}
