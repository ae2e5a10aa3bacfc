/*
 * The names of the grouping actions that work on a diagram view.
 */
package app.table;

final class ActionNames
{
    static final TextLabel GROUPING = new TextLabel("Grouping");
    static final TextLabel GROUP_SELECTION = new TextLabel("Group Selection");
    static final TextLabel UNGROUP = new TextLabel("Ungroup");
}
