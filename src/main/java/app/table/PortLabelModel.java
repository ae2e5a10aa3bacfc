/*
 * Places a node label at a port; the label's model parameter is that port.
 */
package app.table;

import app.base.LabelModel;

public class PortLabelModel implements LabelModel
{
    /**
     * The port the parameter names, or null when the realizer does not hold it.
     */
    public static NodePort portFor(NodeRealizer realizer, Object param)
    {
        for(int i = 0; i < realizer.portCount(); i++)
        {
            if(realizer.getPort(i) == param)
            {
                return (NodePort) param;
            }
        }

        return null;
    }
}
