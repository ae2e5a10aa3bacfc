/*
 * A row of a table, which may hold nested rows.
 */
package app.table.grid;

import java.util.List;

public class Row extends Band
{
    Row(List owner)
    {
        super(owner);
    }

    public Row addRow()
    {
        Row row = new Row(children);
        children.add(row);
        return row;
    }

    public int rowCount()
    {
        return children.size();
    }

    public Row getRow(int index)
    {
        return (Row) children.get(index);
    }

    public List getRows()
    {
        return children;
    }
}
