/*
 * The names of the view actions and the lookups they share: a node's realizer, and the view an
 * action works on.
 */
package app.table;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import app.graph.Node;

final class ViewActions
{
    static final NamedValue GROUP_ACTION = new NamedValue("Group");
    static final NamedValue SELECTION_ACTION = new NamedValue("Delete Selection");

    static NodeRealizer realizerOf(ViewGraph graph, Node node)
    {
        return graph.getRealizer(node);
    }

    /**
     * The given view, else the GraphView the event came from (its source or an ancestor of it),
     * else null.
     */
    static GraphView viewOf(ActionEvent event, GraphView view)
    {
        if(view != null)
        {
            return view;
        }

        Object source = event.getSource();

        if(source instanceof GraphView)
        {
            return (GraphView) source;
        }

        return (source instanceof Component) ? (GraphView) SwingUtilities.getAncestorOfClass(
                GraphView.class, (Component) source) : null;
    }
}
