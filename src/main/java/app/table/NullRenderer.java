/*
 * Renderer that passes another renderer to its parent class but paints nothing itself.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * Null item renderer.
 */
final class NullRenderer extends DelegatingRenderer
{
    NullRenderer(DelegatingRenderer renderer)
    {
        super(renderer);
    }

    public void paintItem(Graphics2D g, NodeRealizer item)
    {
        // do nothing.
    }
}
