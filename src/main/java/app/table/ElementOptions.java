/*
 * The options an ElementFactory builds an element with. A plain type: it declares nothing.
 */
package app.table;

public interface ElementOptions
{
}
