/*
 * A DataHintKey value: a view element bound to a hint option.
 */
package app.table;

public final class ElementHintValue
{
    private final ViewElement element;
    private final HintOption option;

    public ElementHintValue(ViewElement element, HintOption option)
    {
        this.element = element;
        this.option = option;
    }
}
