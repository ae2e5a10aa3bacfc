/*
 * Declares callbacks that receive a ViewGraph with either an edge cursor or a node cursor.
 */
package app.table;

import app.graph.EdgeCursor;
import app.graph.NodeCursor;

public interface Visitor
{
    void visit(ViewGraph p_canvas, EdgeCursor p_it);

    void visit(ViewGraph p_canvas, NodeCursor p_it);
}
