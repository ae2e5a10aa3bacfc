/*
 * A property change event whose source is a view element and which also carries an extra data
 * object.
 */
package app.table;

import java.beans.PropertyChangeEvent;

public class SourcedPropertyChangeEvent
        extends PropertyChangeEvent
{
    private Object data;
    public SourcedPropertyChangeEvent(ViewElement source, Object data, String propertyName, Object oldValue, Object newValue)
    {
        super(source, propertyName, oldValue, newValue);
        this.data = data;
    }
    public ViewElement getSourceObject()
    {
        // The cast holds because the only constructor takes a ViewElement source.
        return (ViewElement) getSource();
    }
    public Object getData()
    {
        return data;
    }
    public String getPropertyName()
    {
        return super.getPropertyName();
    }
}
