/*
 * One node's share of an ItemTraversal: each advance goes on with its work and tells whether it is
 * done (true) or paused (false).
 */
package app.table;

interface TraversalStep
{
    boolean advance();
}
