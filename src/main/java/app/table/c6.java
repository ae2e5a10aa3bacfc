/*
 * The key, and the type, of a handler set's visitor entry.
 */
package app.table;

public interface c6
{
}
