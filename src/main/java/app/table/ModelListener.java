/*
 * Told by a Diagram of each node or edge it creates or removes.
 */
package app.table;

import java.util.EventListener;

public interface ModelListener extends EventListener
{
    void modelChanged(ModelEvent event);
}
