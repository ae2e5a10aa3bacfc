/*
 * Gives each node a fraction, such as how far an animation has come at that node.
 */
package app.table;

public abstract class FractionFunction
{
    /**
     * What the fractions are taken from; null when the function needs nothing.
     */
    protected final Object source;

    protected FractionFunction(Object source)
    {
        this.source = source;
    }

    public abstract double getFraction(NodeView node);

    public abstract FractionFunction copy();
}
