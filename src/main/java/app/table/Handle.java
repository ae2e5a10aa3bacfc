/*
 * What a panel hands out to stand for itself.
 */
package app.table;

public interface Handle
{
}
