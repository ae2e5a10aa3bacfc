/*
 * A view that shows a Diagram.
 */
package app.table;

public class DiagramView extends GraphView
{
    public DiagramView(Diagram diagram)
    {
        super(diagram);
    }

    public Diagram getDiagram()
    {
        return (Diagram) getGraph();
    }
}
