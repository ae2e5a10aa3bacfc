/*
 * The key, and the type, of a handler set's painter entry.
 */
package app.table;

public interface g2
{
}
