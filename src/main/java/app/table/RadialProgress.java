/*
 * Maps a node to a fraction by its angle around a stored center, counterclockwise by default or
 * clockwise when chosen.
 */
package app.table;

final class RadialProgress
        extends FractionFunction
{
    private double centerX = 0.0, centerY = 0.0;
    private final boolean clockwise;
    public RadialProgress()
    {
        this(false);
    }
    public RadialProgress(boolean clockwise)
    {
        super(null);
        this.clockwise = clockwise;
    }
    /**
     * Must be called before getFraction, or the center stays at the origin.
     */
    public void updateCenter(ViewElement target)
    {
        this.centerX = target.getBounds().getCenterX();
        this.centerY = target.getBounds().getCenterY();
    }
    @Override
    public double getFraction(NodeView node)
    {
        if (!clockwise)
        {
            // A node straight right of the center has atan2 0, giving 4.71238898038469 /
            // 6.283185307179586 = 0.75.
            return (4.71238898038469 + Math.atan2(node.getCenterY() - centerY, node.getCenterX() - centerX)) / 6.283185307179586;
        }
        else
        {
            return (4.71238898038469 - Math.atan2(node.getCenterY() - centerY, node.getCenterX() - centerX)) / 6.283185307179586;
        }
    }
    @Override
    public FractionFunction copy()
    {
        return new RadialProgress(this.clockwise);
    }
}
