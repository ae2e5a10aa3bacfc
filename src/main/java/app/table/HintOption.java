/*
 * An option that a DataHintKey value binds to a view element.
 */
package app.table;

public interface HintOption
{
}
