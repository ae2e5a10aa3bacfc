/*
 * The rows and columns of a table node, each a tree of nested bands. A table starts with one row
 * and one column, as the delete action reads row 0 and column 0 of every table.
 */
package app.table.grid;

import java.util.ArrayList;
import java.util.List;

public class Table
{
    private final ArrayList rows = new ArrayList();
    private final ArrayList columns = new ArrayList();

    public Table()
    {
        addRow();
        addColumn();
    }

    public Row addRow()
    {
        Row row = new Row(rows);
        rows.add(row);
        return row;
    }

    public int rowCount()
    {
        return rows.size();
    }

    public Row getRow(int index)
    {
        return (Row) rows.get(index);
    }

    public List getRows()
    {
        return rows;
    }

    public Column addColumn()
    {
        Column column = new Column(columns);
        columns.add(column);
        return column;
    }

    public int columnCount()
    {
        return columns.size();
    }

    public Column getColumn(int index)
    {
        return (Column) columns.get(index);
    }

    public List getColumns()
    {
        return columns;
    }
}
