/*
 * Receives each node of a hierarchy traversal.
 */
package app.table.hierarchy;

import app.graph.Node;

public interface NodeCallback
{
    void collect(Node node);
}
