/*
 * The realizer of a table node, which holds the node's table.
 */
package app.table.grid;

import app.table.NodeRealizer;

public class TableRealizer extends NodeRealizer
{
    private final Table table = new Table();

    public Table getTable()
    {
        return table;
    }
}
