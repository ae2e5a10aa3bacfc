/*
 * Walks a snapshot of an edge's labels, so labels may be removed while it is walked.
 */
package app.table;

import java.util.ArrayList;
import java.util.Collection;

public class EdgeLabelCursor
{
    private final ArrayList labels;
    private int index;

    EdgeLabelCursor(Collection labels)
    {
        this.labels = new ArrayList(labels);
    }

    public boolean ok()
    {
        return index < labels.size();
    }

    public EdgeLabel label()
    {
        return (EdgeLabel) labels.get(index);
    }

    public void next()
    {
        index++;
    }
}
