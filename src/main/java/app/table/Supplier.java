/*
 * Declares one no-argument method that returns an Item.
 */
package app.table;

public interface Supplier
{
    Item get();
}
