/*
 * The key, and the type, of a handler set's node handler entry.
 */
package app.table;

public interface NodeHandler
{
}
