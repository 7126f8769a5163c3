package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.graph.tree.PathSource;

/**
 * A named Swing action over the network of its Options.
 */
public abstract class BaseAction extends AbstractAction {
    private final Options options;

    protected BaseAction(String name, Options options) {
        super(name);
        this.options = options;
    }

    /**
     * The action's own Options; when it has none, the event's source if that is an Options, else
     * null.
     */
    protected Options getOptions(ActionEvent e) {
        if (options != null) {
            return options;
        }
        return e != null && e.getSource() instanceof Options ? (Options) e.getSource() : null;
    }

    /** Whether the selection held before an edit is selected again after it. */
    protected boolean restoresSelection() {
        return true;
    }

    /** The hierarchy the network belongs to, or null when it belongs to none. */
    protected PathSource findPathSource(Network network) {
        return PathSource.of(network);
    }
}
