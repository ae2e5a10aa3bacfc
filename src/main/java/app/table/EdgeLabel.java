/*
 * A text label of an edge.
 */
package app.table;

public class EdgeLabel
{
    private final String text;
    private boolean selected;

    public EdgeLabel(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
