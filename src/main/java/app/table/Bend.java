/*
 * A bend point of an edge.
 */
package app.table;

/**
 * The coordinates are fixed once made, and only code in this package can make a bend; the
 * selection flag starts false and is the only state that changes.
 */
public class Bend
{
    private final double x;
    private final double y;
    private boolean selected;

    Bend(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
