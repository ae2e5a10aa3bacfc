/*
 * Ties an inline editor to graph events and cancels the edit when the edited item is reported.
 */
package app.table;

/**
 * Graph listener that reacts to ITEM_REMOVED events whose data is the editor's
 * current item.
 */
class GraphEventListener implements app.graph.GraphListener
{
    private final InlineEditor control;
    GraphEventListener(InlineEditor control)
    {
        super();
        this.control = control;
    }
    public void onGraphEvent(app.graph.GraphEvent e)
    {
        // The equals method of the event's data decides the match against the edited item.
        if (e.getType() == app.graph.GraphEvent.ITEM_REMOVED &&
            e.getData().equals(InlineEditor.getEditedItem(control)))
        {
            control.cancelEditing();
        }
    }
}
