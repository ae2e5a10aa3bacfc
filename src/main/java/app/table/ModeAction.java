/*
 * A Swing action that, when fired, has its ModeActions owner resolve a target from the event and
 * apply this action's fixed vertical flag and mode byte to it.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeAction extends AbstractAction {

    private final ModeActions owner;
    private final boolean vertical;
    private final byte mode;

    ModeAction(ModeActions actions, String name, boolean isVertical, byte modeValue) {
        super(name);
        owner = actions;
        vertical = isVertical;
        mode = modeValue;
    }

    public void actionPerformed(ActionEvent event) {
        owner.applyMode(owner.getTarget(event), vertical, mode);
    }
}
