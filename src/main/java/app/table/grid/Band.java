/*
 * What rows and columns share: a selection state, nested bands of the same kind, and the list it
 * lies in, from which remove takes it.
 */
package app.table.grid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Band
{
    final ArrayList children = new ArrayList();
    private final List owner;
    private boolean selected;

    Band(List owner)
    {
        this.owner = owner;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void remove()
    {
        owner.remove(this);
    }

    /**
     * Whether the band lies in the list or, at any depth, in one of its bands.
     */
    static boolean holds(List bands, Object band)
    {
        for(Iterator it = bands.iterator(); it.hasNext();)
        {
            Band next = (Band) it.next();

            if(next == band || holds(next.children, band))
            {
                return true;
            }
        }

        return false;
    }
}
