/*
 * Switches a group's automatic bounds: while enabled, the hierarchy refits the group to its
 * children plus its insets whenever a child changes or goes.
 */
package app.table.hierarchy;

public class AutoBoundsFeature
{
    private boolean enabled = true;

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
