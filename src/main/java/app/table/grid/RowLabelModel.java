/*
 * Places a node label at a table row; the label's model parameter is that row.
 */
package app.table.grid;

import app.base.LabelModel;

public class RowLabelModel implements LabelModel
{
    /**
     * The row the parameter names, or null when the table does not hold it.
     */
    public static Row rowFor(TableRealizer realizer, Object param)
    {
        return Band.holds(realizer.getTable().getRows(), param) ? (Row) param : null;
    }
}
