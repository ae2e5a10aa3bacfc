/*
 * The path calculator under the name the routers use; any router can be a handler set's path
 * calculator entry.
 */
package app.table;

public interface PathRouter extends PathCalculator
{
}
