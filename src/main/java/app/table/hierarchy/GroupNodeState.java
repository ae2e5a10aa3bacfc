/*
 * A group realizer that can be open (showing its content) or closed.
 */
package app.table.hierarchy;

public interface GroupNodeState
{
    boolean isOpen();

    void setOpen(boolean open);
}
