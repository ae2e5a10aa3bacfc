/*
 * Something that shows a view in a Swing component.
 */
package app.table;

import java.awt.Dimension;

import javax.swing.JComponent;

public interface ViewComponent
{
    JComponent getComponent();

    Dimension getViewSize();
}
