/*
 * One named set of handlers, an entry for each of the sixteen keys HandlerRegistry knows.
 */
package app.table;

final class HandlerSet
{
    final String name;
    bm option;
    gH listener;
    d1 spacing;
    bK factory;
    hz layout;
    PathCalculator pathCalculator;
    h_ labeler;
    d7 sorter;
    Y renderer;
    g2 painter;
    BendHandler bendHandler;
    NodeHandler nodeHandler;
    fH filter;
    EdgeHandler edgeHandler;
    c6 visitor;
    j0 router;

    HandlerSet(String name)
    {
        this.name = name;
    }
}
