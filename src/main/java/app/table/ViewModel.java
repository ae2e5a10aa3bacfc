/*
 * The model a Provider supplies. A plain type: it declares nothing.
 */
package app.table;

public interface ViewModel
{
}
