/*
 * The key, and the type, of a handler set's listener entry.
 */
package app.table;

public interface gH
{
}
