/*
 * Pastes the clipboard contents into a diagram, optionally inside a group node, then selects what
 * was pasted. The action is enabled only while the clipboard is non-empty and follows its "empty"
 * property. The paste location and the target group policy can be given as action values;
 * otherwise the location falls back to a default and the policy comes from the clipboard. After
 * each paste the location from nextPasteLocation is stored, so repeated pastes move along.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

final class PasteAction extends AbstractAction implements PropertyChangeListener
{
    private final DiagramClipboard clipboard;

    PasteAction(DiagramClipboard clipboard)
    {
        super("Paste");
        this.clipboard = clipboard;
        // The enabled state is set now and then kept in step by propertyChange.
        setEnabled(!clipboard.isEmpty());
        clipboard.addPropertyChangeListener(this);
    }

    public void actionPerformed(ActionEvent event)
    {
        Diagram document = clipboard.getDiagram();

        app.geom.Location pasteLocation = (app.geom.Location)getValue("PASTE_LOCATION");
        // With no stored location a default Location is used; the view check below may still
        // replace it.
        if (pasteLocation == null)
        {
            pasteLocation = new app.geom.Location();
        }

        ViewComponent sourceComponent = DiagramClipboard.getViewManager(clipboard).getCurrentView();
        if (sourceComponent instanceof DiagramView)
        {
            DiagramView diagramView = (DiagramView)sourceComponent;
            // A point outside the visible rectangle would put the pasted content out of sight, so
            // the view center is used instead.
            if (!diagramView.getVisibleRect().contains(pasteLocation.x, pasteLocation.y))
            {
                pasteLocation = new app.geom.Location(diagramView.getCenter().getX(), diagramView.getCenter().getY());
            }
        }


        // Node count before pasting; nodes beyond this count are taken to be the pasted ones.
        int count = document.nodeCount();
        app.graph.Node target = null;
        Object property = getValue("PASTE_TARGET_GROUP_POLICY");
        byte policy;
        // A Byte action value overrides the clipboard's policy; a value of any other type is
        // ignored.
        if (property instanceof Byte)
        {
            policy = (Byte)property;
        }
        else
        {
            policy = clipboard.getPasteTargetGroupPolicy();
        }

        // Policy 1 hit-tests the paste point, policy 2 chooses among the selected group nodes, and
        // any other value pastes with no target group.
        switch(policy)
        {
        default:
            break;

        case 1:
            ViewComponent source = DiagramClipboard.getViewManager(clipboard).getCurrentView();
            // Uses the view's own hit test when the current view is a DiagramView; otherwise it
            // builds a HitInfo over the document with the same mode 1.
            HitInfo hitInfo =
                (source instanceof DiagramView) ?
                ((DiagramView)source).hitTest(pasteLocation.getX(), pasteLocation.getY(), 1, false) :
                new HitInfo(document, new HitTestHelper().createFilter(document, 1), pasteLocation.getX(), pasteLocation.getY(), false);

            app.table.hierarchy.GroupingManager groupingManager = document.getGroupingManager();
            if (groupingManager != null && hitInfo.hasHitNodes())
            {
                // The first hit node that is a group node becomes the target; if none is, target
                // stays null.
                app.graph.ItemCursor hits = hitInfo.hitNodes();
                while (hits.ok())
                {
                    app.graph.Node node = (app.graph.Node)hits.current();
                    if (groupingManager.isGroupNode(node))
                    {
                        target = node;
                        break;
                    }
                    hits.next();
                }
            }
            break;

        case 2:
            // nearest group node, preferring those containing the paste location
            boolean isHit = false;
            // Positive infinity, so the first group node found always becomes the candidate.
            double dist = (1.0D / 0.0D);
            groupingManager = document.getGroupingManager();
            app.graph.NodeCursor cursor = document.selectedNodes();
            while (cursor.ok())
            {
                app.graph.Node node = cursor.node();
                if (groupingManager != null && groupingManager.isGroupNode(node))
                {
                    NodeRealizer realizer = document.getRealizer(node);
                    // Until a group that contains the point is found, the nearest center wins.
                    // After that, only containing groups compete. For example, A with its center
                    // 10 away but not containing the point, then B 50 away and containing it: A is
                    // picked first, then B replaces it and its distance becomes the new minimum.
                    if (!isHit)
                    {
                        if (realizer.contains(pasteLocation.getX(), pasteLocation.getY()))
                        {
                            dist = pasteLocation.distance(realizer.getCenterX(), realizer.getCenterY());
                            target = node;
                            isHit = true;
                        }
                        else
                        {
                            double distance = pasteLocation.distance(realizer.getCenterX(), realizer.getCenterY());
                            if (dist > distance)
                            {
                                dist = distance;
                                target = node;
                            }
                        }
                    }
                    else
                    if (realizer.contains(pasteLocation.getX(), pasteLocation.getY()))
                    {
                        double distance = pasteLocation.distance(realizer.getCenterX(), realizer.getCenterY());
                        if (dist > distance)
                        {
                            dist = distance;
                            target = node;
                        }
                    }
                }
                cursor.next();
            }

            break;
        }

        // A null target means the content is pasted with no target group.
        clipboard.paste(document, target, pasteLocation.getX(), pasteLocation.getY());

        // Clears the old selection so only the pasted items end up selected.
        document.unselectAll();

        // select the pasted nodes, which were appended at the end
        app.graph.NodeCursor cursor = document.nodes();
        cursor.toLast();

        // Walks back from the last node once for each new node. For example, with 5 nodes before
        // and 8 after, the last 3 nodes and their edges are selected.
        for(; document.nodeCount() > count; count++)
        {
            document.setSelected(cursor.node(), true);
            document.setSelected(cursor.node().edges(), true);
            cursor.prev();
        }
        // The next paste without an explicit location starts from this shifted position.
        putValue("PASTE_LOCATION", clipboard.nextPasteLocation(pasteLocation.x, pasteLocation.y));
        document.updateViews();
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        // Only the clipboard's "empty" property changes whether the action is enabled.
        if (event.getPropertyName().equals("empty"))
        {
            setEnabled(!clipboard.isEmpty());
        }
    }
}
