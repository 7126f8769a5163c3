package app.table;

import java.awt.event.ActionEvent;

/**
 * The actions a toolbar button can run.
 */
public enum Action {
    /** Runs an ApplyToSelectionAction on the Options that are the event's source. */
    APPLY_TO_SELECTION {
        public void perform(byte code, ActionContext context) {
            new ApplyToSelectionAction().actionPerformed(context.getEvent());
        }
    };

    /** Runs the action; code tells how it was triggered. */
    public abstract void perform(byte code, ActionContext context);

    public ActionContext contextOf(ActionEvent e) {
        return new ActionContext(e);
    }
}
