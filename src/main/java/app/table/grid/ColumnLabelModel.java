/*
 * Places a node label at a table column; the label's model parameter is that column.
 */
package app.table.grid;

import app.base.LabelModel;

public class ColumnLabelModel implements LabelModel
{
    /**
     * The column the parameter names, or null when the table does not hold it.
     */
    public static Column columnFor(TableRealizer realizer, Object param)
    {
        return Band.holds(realizer.getTable().getColumns(), param) ? (Column) param : null;
    }
}
