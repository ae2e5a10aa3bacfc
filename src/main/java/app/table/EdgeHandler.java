/*
 * The key, and the type, of a handler set's edge handler entry, installed on the host it is
 * attached to.
 */
package app.table;

public interface EdgeHandler
{
    void install(HandlerHost host);
}
