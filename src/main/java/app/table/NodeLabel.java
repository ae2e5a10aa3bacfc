/*
 * A text label of a node. Its label model and model parameter tell what it belongs to, such as a
 * port, row or column.
 */
package app.table;

import app.base.LabelModel;

public class NodeLabel
{
    private String text;
    private boolean selected;
    private final LabelModel labelModel;
    private final Object modelParameter;

    public NodeLabel(String text)
    {
        this(text, null, null);
    }

    public NodeLabel(String text, LabelModel labelModel, Object modelParameter)
    {
        this.text = text;
        this.labelModel = labelModel;
        this.modelParameter = modelParameter;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public LabelModel getLabelModel()
    {
        return labelModel;
    }

    public Object getModelParameter()
    {
        return modelParameter;
    }
}
