/*
 * A page element laid out against the print context of the page it decorates.
 */
package app.table;

public interface PageDecoration extends PageElement
{
    void setOwner(PrintContext context);
}
