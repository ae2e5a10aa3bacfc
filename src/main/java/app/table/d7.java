/*
 * The key, and the type, of a handler set's sorter entry.
 */
package app.table;

public interface d7
{
}
