/*
 * The key, and the type, of a handler set's spacing entry.
 */
package app.table;

public interface d1
{
}
