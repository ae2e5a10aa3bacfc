/*
 * Appends each node handed to collect onto a list supplied by the caller, so the list ends up in
 * visiting order. The list is the caller's own object, so the caller sees every addition directly.
 */
package app.table;

import java.util.ArrayList;

/**
 * Callback that collects the visited items in the order they are to be painted.
 *
 */
class RenderOrderCollector
    implements app.table.hierarchy.NodeCallback
{
    private final ArrayList renderOrder;

    private final DiagramRenderer renderer;

    RenderOrderCollector(DiagramRenderer renderer, ArrayList renderOrder)
    {
        this.renderer = renderer;
        this.renderOrder = renderOrder;
    }

    public void collect(app.graph.Node node)
    {
        renderOrder.add(node);
    }
}
