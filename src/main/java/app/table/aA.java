/*
 * The key, and the type, of a handler set's edge handler entry, installed on the host it is
 * attached to.
 */
package app.table;

public interface aA
{
    void install(HandlerHost host);
}
