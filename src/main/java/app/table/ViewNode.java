/*
 * The element an ElementFactory builds. A plain type: it declares nothing.
 */
package app.table;

public interface ViewNode
{
}
