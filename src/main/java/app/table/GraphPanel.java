/*
 * A panel that exposes its content as a Graph and, as its handle, creates a PanelHandle bound to
 * itself.
 */
package app.table;

public class GraphPanel extends b.base.PanelBase {

    public GraphPanel() {
    }

    public GraphPanel(Handle handle) {
        super(handle);
    }

    public Graph getGraph() {
        return (Graph)getContent();
    }

    public Handle createHandle() {
        return new PanelHandle(this);
    }
}
