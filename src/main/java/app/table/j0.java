/*
 * The key, and the type, of a handler set's router entry.
 */
package app.table;

public interface j0
{
}
