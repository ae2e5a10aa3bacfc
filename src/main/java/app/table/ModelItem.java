/*
 * An item a Provider accepts. A plain type: it declares nothing.
 */
package app.table;

public interface ModelItem
{
}
