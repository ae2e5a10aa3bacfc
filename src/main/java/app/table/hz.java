/*
 * The key, and the type, of a handler set's layout entry.
 */
package app.table;

public interface hz
{
}
