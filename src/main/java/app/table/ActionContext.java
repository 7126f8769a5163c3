package app.table;

import java.awt.event.ActionEvent;

/**
 * What an action runs in: the event that triggered it.
 */
public final class ActionContext {
    private final ActionEvent event;

    public ActionContext(ActionEvent event) {
        this.event = event;
    }

    public ActionEvent getEvent() {
        return event;
    }
}
