/*
 * The key, and the type, of a handler set's bend handler entry.
 */
package app.table;

public interface BendHandler
{
}
