/*
 * A directed edge between two nodes. It registers itself with both ends when made and leaves them
 * again on detach; a self-loop is registered once.
 */
package app.graph;

public class Edge
{
    private final Node source;
    private final Node target;

    public Edge(Node source, Node target)
    {
        this.source = source;
        this.target = target;
        source.edgeList.add(this);

        if(target != source)
        {
            target.edgeList.add(this);
        }
    }

    public Node source()
    {
        return source;
    }

    public Node target()
    {
        return target;
    }

    public boolean isSelfLoop()
    {
        return source == target;
    }

    public void detach()
    {
        source.edgeList.remove(this);
        target.edgeList.remove(this);
    }
}
