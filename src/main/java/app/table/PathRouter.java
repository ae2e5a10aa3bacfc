/*
 * The path calculator under the name the routers use; any router can be a handler set's gk entry.
 */
package app.table;

public interface PathRouter extends gk
{
}
