/*
 * Where and how large an element is to be placed.
 */
package app.geom;

public interface Placement
{
}
