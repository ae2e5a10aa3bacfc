package app.table;

/**
 * An instance of this class builds a new element for a given element type at a given position.
 */
public interface ElementFactory {

    /**
     * Should build an element of the given element type at the given coordinates.
     *
     * @param elementType - the element type
     * @param view        - the view
     * @param x           - x coordinate
     * @param y           - y coordinate
     * @param options     - the creation options
     * @return new element
     */
    ViewNode createElement(ElementType elementType,
        GraphView view,
        double x,
        double y,
        ElementOptions options);
}
