/*
 * The handle of a GraphPanel, bound to that panel.
 */
package app.table;

public class PanelHandle implements Handle
{
    final GraphPanel panel;

    public PanelHandle(GraphPanel panel)
    {
        this.panel = panel;
    }
}
