/*
 * A panel with a content and a handle: the handle is given, or made by createHandle. The panel is
 * empty while it has no content.
 */
package b.base;

import app.table.Handle;

public abstract class PanelBase
{
    private final Handle handle;
    private Object content;

    public PanelBase()
    {
        handle = createHandle();
    }

    public PanelBase(Handle handle)
    {
        this.handle = handle;
    }

    public abstract Handle createHandle();

    public Object getContent()
    {
        return content;
    }

    public void setContent(Object content)
    {
        this.content = content;
    }

    public boolean isEmpty()
    {
        return content == null;
    }
}
