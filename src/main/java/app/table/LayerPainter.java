/*
 * Paints nodes and edges by layer.
 */
package app.table;

import java.awt.Graphics2D;

import app.graph.Edge;
import app.graph.Node;

public interface LayerPainter
{
    void paintNode(Graphics2D g, int layer, Node node);

    void paintEdge(Graphics2D g, int layer, Edge edge);
}
