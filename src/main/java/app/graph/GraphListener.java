/*
 * Receives the events a graph fires.
 */
package app.graph;

public interface GraphListener
{
    void onGraphEvent(GraphEvent event);
}
