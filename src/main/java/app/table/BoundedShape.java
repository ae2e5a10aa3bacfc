/*
 * The shape a ShapeFactory builds from its bounds. A plain type: it declares nothing.
 */
package app.table;

interface BoundedShape
{
}
