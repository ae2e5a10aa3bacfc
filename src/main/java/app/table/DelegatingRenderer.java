/*
 * Paints node realizers through a chain: each renderer hands the realizer on to the one it wraps,
 * and the last of the chain paints the realizer itself.
 */
package app.table;

import java.awt.Graphics2D;

public class DelegatingRenderer
{
    private final DelegatingRenderer renderer;

    public DelegatingRenderer(DelegatingRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void paintItem(Graphics2D g, NodeRealizer item)
    {
        if(renderer != null)
        {
            renderer.paintItem(g, item);
        }
        else
        {
            item.paint(g);
        }
    }
}
