/*
 * Event fired by a Diagram that carries one payload object. The is methods classify the payload by
 * its runtime type, and a null payload makes all of them false.
 */
package app.table;

import java.util.EventObject;

/**
 * Event from a document about a node, an edge or a folder.
 */
public class ModelEvent extends EventObject
{
    private Object payload;

    public ModelEvent(Diagram eventSource, Object payload)
    {
        super(eventSource);
        this.payload = payload;
    }

    public boolean isItem()
    {
        return payload instanceof app.graph.Node;
    }

    public boolean isGroup()
    {
        // This tests for an Edge.
        return payload instanceof app.graph.Edge;
    }

    public boolean isFolder()
    {
        return payload instanceof Folder;
    }

    public Object getPayload()
    {
        return payload;
    }

    public Diagram getDocument()
    {
        // The cast holds because the only constructor takes a Diagram as the source.
        return (Diagram)getSource();
    }
}
