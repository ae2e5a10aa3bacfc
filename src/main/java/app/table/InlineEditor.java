/*
 * Edits the label text of a node in a text field laid over the node in the view, which takes the
 * keyboard focus. Enter puts the text into the node's first label; cancelEditing drops the edit,
 * as does the removal of the edited node from the graph.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.JTextField;

import app.graph.Node;

public class InlineEditor implements ActionListener
{
    private final GraphView view;
    private final JTextField field = new JTextField();
    private final GraphEventListener listener = new GraphEventListener(this);
    private Node item;

    public InlineEditor(GraphView view)
    {
        this.view = view;
        field.addActionListener(this);
    }

    public void startEditing(Node node)
    {
        cancelEditing();
        NodeRealizer r = view.getGraph().getRealizer(node);
        item = node;
        field.setText(r.labelCount() > 0 ? r.getLabel(0).getText() : "");
        Point2D p = view.getViewPoint();
        double zoom = view.getZoom();
        field.setBounds((int) ((r.getX() - p.getX()) * zoom), (int) ((r.getY() - p.getY()) * zoom),
                (int) (r.getWidth() * zoom), (int) (r.getHeight() * zoom));
        view.add(field);
        field.requestFocusInWindow();
        view.getGraph().addGraphListener(listener);
    }

    /**
     * Enter in the field: sets the text and ends the edit.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(item != null)
        {
            view.getGraph().getRealizer(item).setLabelText(field.getText());
            cancelEditing();
        }
    }

    public void cancelEditing()
    {
        if(item == null)
        {
            return;
        }

        item = null;
        view.getGraph().removeGraphListener(listener);
        view.remove(field);
        view.updateView();
    }

    static Object getEditedItem(InlineEditor editor)
    {
        return editor.item;
    }
}
