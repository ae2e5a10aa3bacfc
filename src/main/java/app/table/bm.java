/*
 * The key, and the type, of a handler set's option entry.
 */
package app.table;

public interface bm
{
}
