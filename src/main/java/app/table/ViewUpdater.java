/*
 * Told after each step of an animation, and, while registered on a node through ViewSupport, of
 * each move of that node.
 */
package app.table;

public interface ViewUpdater
{
    void update();

    void attach(NodeView node);

    void detach(NodeView node);
}
