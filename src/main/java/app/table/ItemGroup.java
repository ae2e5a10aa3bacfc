/*
 * Holds items and hands out iterators over those of one class.
 */
package app.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import b.base.Item;

public class ItemGroup
{
    private final ArrayList items = new ArrayList();

    static Collection getItems(ItemGroup group)
    {
        return group.items;
    }

    public void add(Item item)
    {
        items.add(item);
    }

    /**
     * The group's items that are instances of the type, in the order they were added.
     */
    public Iterator items(final Class type)
    {
        return new FilteredIterator(this)
        {
            Object transform(Item item)
            {
                return type.isInstance(item) ? item : null;
            }
        };
    }
}
