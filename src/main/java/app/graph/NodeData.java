/*
 * An empty data holder that stands for "no particular data" where an action takes a target.
 */
package app.graph;

public class NodeData
{
}
