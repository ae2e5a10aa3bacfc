/*
 * The bend handler every handler set starts with.
 */
package app.table;

public class DefaultBendHandler implements BendHandler
{
}
