/*
 * The key, and the type, of a handler set's factory entry.
 */
package app.table;

public interface bK
{
}
