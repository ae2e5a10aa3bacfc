/*
 * A label of an edge, which can be selected.
 */
package app.table;

public class EdgeLabel
{
    private boolean selected;

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
