/*
 * Builds a small graph, groups two of its nodes, deletes another and prints what remains; with a
 * display, it then shows the view in a window with navigation buttons and a zoom slider. Run after `mvn -B test` with: java -cp target/classes example/Example.java
 */
import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;

import app.graph.Node;
import app.graph.NodeCursor;
import app.table.GraphView;
import app.table.GroupAction;
import app.table.NavigationComponent;
import app.table.SelectionAction;
import app.table.ViewGraph;
import app.table.ZoomControl;
import app.table.hierarchy.HierarchyManager;

public class Example
{
    public static void main(String[] args)
    {
        // The hierarchy manager and the view are both built on this one graph, so the loop below
        // can read parents from the hierarchy for nodes of this graph.
        ViewGraph graph = new ViewGraph();
        HierarchyManager hierarchy = new HierarchyManager(graph);
        GraphView view = new GraphView(graph);
        String[] names = {"a", "b", "c"};
        Node[] nodes = new Node[names.length];

        for(int i = 0; i < names.length; i++)
        {
            nodes[i] = graph.createNode();
            // Nodes are spread 60 apart on one row: a at x 0, b at 60, c at 120, all at y 20.
            graph.setLocation(nodes[i], 60 * i, 20);
            graph.getRealizer(nodes[i]).setLabelText(names[i]);
        }

        graph.createEdge(nodes[0], nodes[2]);
        // One event is shared by both actions; its source is the view and its command string is
        // empty.
        ActionEvent event = new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "");

        graph.setSelected(nodes[0], true);
        graph.setSelected(nodes[1], true);
        new GroupAction(view).actionPerformed(event);

        // The selection is cleared before c is selected, so the second action sees only c.
        graph.unselectAll();
        graph.setSelected(nodes[2], true);
        new SelectionAction(view).actionPerformed(event);

        // Prints each node still in the graph with its first label's text, its parent's label when
        // the hierarchy returns one, and its realizer's bounds.
        for(NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
        {
            Node node = nc.node();
            Node parent = hierarchy.getParentNode(node);
            System.out.println(graph.getRealizer(node).getLabel(0).getText()
                    + (parent == null ? "" : " in " + graph.getRealizer(parent).getLabel(0).getText())
                    + " at " + graph.getRealizer(node).getBounds());
        }

        System.out.println(graph.edgeCount() + " edges");

        // Creating a JFrame without a display throws HeadlessException, so the window is only
        // built when one exists.
        if(!GraphicsEnvironment.isHeadless())
        {
            JFrame frame = new JFrame("app.table");
            frame.add(view, BorderLayout.CENTER);
            frame.add(new NavigationComponent(view), BorderLayout.WEST);
            frame.add(new ZoomControl(view), BorderLayout.SOUTH);
            // Closing the window ends the whole program.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // Sizes the frame to its components' preferred sizes before it is shown.
            frame.pack();
            frame.setVisible(true);
        }
    }
}
