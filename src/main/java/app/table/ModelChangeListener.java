/*
 * Reacts to any property change by detaching the binding's stored listener from the old Diagram
 * and clearing it, then refreshing the binding.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ModelChangeListener implements PropertyChangeListener
{
    private final DocumentBinding owner;

    ModelChangeListener(DocumentBinding binding)
    {
        owner = binding;
    }

    public void propertyChange(PropertyChangeEvent pce)
    {
        // Detaching needs both a stored listener and a Diagram as the old value; refresh below
        // runs in every case.
        if (DocumentBinding.getListener(owner) != null && pce.getOldValue() instanceof Diagram)
        {
            ((Diagram)pce.getOldValue()).removeListener(
                DocumentBinding.getListener(owner));
            // Cleared so the same listener is not removed a second time on a later change.
            DocumentBinding.setListener(owner, null);
        }

        owner.refresh();
    }
}
