/*
 * The source a Provider loads. A plain type: it declares nothing.
 */
package app.table;

public interface ModelSource
{
}
