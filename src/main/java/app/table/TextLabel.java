/*
 * Wraps a fixed string so that toString returns it unchanged.
 */
package app.table;

final class TextLabel
{
    private final String text;
    TextLabel(String text)
    {
        super();
        this.text = text;
    }
    public String toString()
    {
        return text;
    }
}
