/*
 * Contract for painting a node realizer onto a PaintCanvas.
 */
package app.table;

public interface ItemRenderer
{
    public void paintItem(NodeRealizer realizer, PaintCanvas canvas);
}
