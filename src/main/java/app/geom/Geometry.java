/*
 * A size: a width and a height.
 */
package app.geom;

/**
 * Immutable: both values are set once by the constructor and never checked, so negative or NaN
 * sizes are kept as given.
 */
public class Geometry
{
    private final double width;
    private final double height;

    public Geometry(double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }
}
