/*
 * A single rendering hint key whose values bind a view element to a hint option.
 */
package app.table;

import java.awt.RenderingHints;

/**
 * Rendering hint key whose values are of type {@link ElementHintValue} or
 * <code>null</code>.
 */
final class DataHintKey
        extends RenderingHints.Key
{
    public static final RenderingHints.Key INSTANCE = new DataHintKey();
    /**
     * Constructs a hint key.
     */
    protected DataHintKey()
    {
        // RenderingHints.Key identifies keys by their class and this number, so it refuses a
        // second instance with the same number.
        super(1764);
    }
    /**
     * Returns <code>true</code> is the given value is an instance of {@link
     * ElementHintValue} or <code>null</code>.
     *
     * @param value - hint value whose type is checked
     * @return <code>true</code> or <code>false</code>
     */
    public boolean isCompatibleValue(Object value)
    {
        return value instanceof ElementHintValue ||
               value == null;
    }
    public static Object create(ViewElement element,
                                HintOption hint)
    {
        // Values created here are always compatible with this key.
        return new ElementHintValue(element, hint);
    }
}
