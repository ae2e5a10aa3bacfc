/*
 * The graph a GraphPanel shows as its content.
 */
package app.table;

public class Graph extends ViewGraph
{
}
