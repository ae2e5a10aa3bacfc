/*
 * The key, and the type, of a handler set's renderer entry.
 */
package app.table;

public interface Y
{
}
