/*
 * A column of a table, which may hold nested columns.
 */
package app.table.grid;

import java.util.List;

/**
 * A column whose nested columns live in its own children list; each child is created with that
 * list as its owner, so the child's remove takes it out of this column, and getColumns returns
 * that live list.
 */
public class Column extends Band
{
    Column(List owner)
    {
        super(owner);
    }

    public Column addColumn()
    {
        Column column = new Column(children);
        children.add(column);
        return column;
    }

    public int columnCount()
    {
        return children.size();
    }

    public Column getColumn(int index)
    {
        return (Column) children.get(index);
    }

    public List getColumns()
    {
        return children;
    }
}
