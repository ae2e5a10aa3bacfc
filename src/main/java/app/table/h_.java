/*
 * The key, and the type, of a handler set's labeler entry.
 */
package app.table;

public interface h_
{
}
