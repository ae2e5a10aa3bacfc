/*
 * Makes the filters of hit tests: which items of a diagram a test looks at.
 */
package app.table;

import app.graph.NodeList;

public class HitTestHelper
{
    /**
     * The nodes of the diagram when mode has bit 1 (nodes), else none.
     */
    public NodeList createFilter(Diagram diagram, int mode)
    {
        return ((mode & 1) != 0) ? new NodeList(diagram.nodes()) : new NodeList();
    }
}
