/*
 * Paints single nodes and edges, and tells the shape information it paints with.
 */
package app.table;

import java.awt.Graphics2D;

import app.graph.Edge;
import app.graph.Node;

public interface GraphRenderer
{
    ShapeInfo getShape();

    void paintNode(Graphics2D g, Node node);

    void paintEdge(Graphics2D g, Edge edge);
}
