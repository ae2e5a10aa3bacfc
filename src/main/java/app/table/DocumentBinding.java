/*
 * Keeps a model listener on whatever diagram a DiagramView shows. Its ModelChangeListener, which
 * it hands to the view for the "diagram" property, takes the listener off the old diagram and
 * calls refresh, which puts it on the view's new diagram. Of its diagram the binding keeps nothing
 * but whether the listener is on it: the old diagram comes with the change, and refresh reads the
 * new one from the view.
 */
package app.table;

public class DocumentBinding
{
    private final DiagramView view;
    private final ModelListener target;
    /** The listener while it is on the view's diagram, else null. */
    private ModelListener listener;

    public DocumentBinding(DiagramView view, ModelListener target)
    {
        this.view = view;
        this.target = target;
        view.addPropertyChangeListener("diagram", new ModelChangeListener(this));
        refresh();
    }

    static ModelListener getListener(DocumentBinding binding)
    {
        return binding.listener;
    }

    static void setListener(DocumentBinding binding, ModelListener listener)
    {
        binding.listener = listener;
    }

    /**
     * Puts the listener on the view's diagram unless it is on it already.
     */
    public void refresh()
    {
        if(listener == null)
        {
            listener = target;
            view.getDiagram().addListener(listener);
        }
    }
}
