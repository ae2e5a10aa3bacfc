/*
 * The kind of element an ElementFactory is asked to build. A plain type: it declares nothing.
 */
package app.table;

public interface ElementType
{
}
