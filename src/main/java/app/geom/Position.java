/*
 * A point in world coordinates.
 */
package app.geom;

public interface Position
{
    double getX();

    double getY();
}
