/*
 * A node of a graph. It keeps the edges that touch it and finds its index in its graph's node list.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Node
{
    private final List graphNodes;
    final ArrayList edgeList = new ArrayList();

    /**
     * @param graphNodes the node list of the graph that creates this node
     */
    public Node(List graphNodes)
    {
        this.graphNodes = graphNodes;
    }

    public EdgeCursor edges()
    {
        return new ListCursor(edgeList);
    }

    public int degree()
    {
        return edgeList.size();
    }

    public int index()
    {
        return graphNodes.indexOf(this);
    }
}
