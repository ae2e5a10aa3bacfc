/*
 * A BasicMode bound to the given view, built with the flag false.
 */
package app.table;

public class SimpleTool extends BasicMode
{
    public SimpleTool(GraphView view)
    {
        super(view, false);
    }
}
