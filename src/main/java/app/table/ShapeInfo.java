/*
 * The shape information a ShapeRenderer is made with and hands out.
 */
package app.table;

public interface ShapeInfo
{
}
