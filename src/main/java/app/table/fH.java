/*
 * The key, and the type, of a handler set's filter entry.
 */
package app.table;

public interface fH
{
}
