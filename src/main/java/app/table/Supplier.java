/*
 * Declares one no-argument method that returns an Item.
 */
package app.table;

import b.base.Item;

public interface Supplier
{
    Item get();
}
