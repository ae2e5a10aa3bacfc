/*
 * The target a RectangleConsumer receives with its bounds. A plain type: it declares nothing.
 */
package app.table;

public interface LayoutTarget
{
}
