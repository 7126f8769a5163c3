/*
 * Undoable command that highlights a layer in a view when executed and removes that highlight on
 * undo.
 */
package app.table;

import app.reflect.Layer;
import app.reflect.ViewNode;

class HighlightCommand extends Command {
    Layer highlightTarget;
    ViewNode view;
    HighlightCommand(ViewNode view, Layer layer) {
        highlightTarget = layer;
        this.view = view;
    }
    public void execute() {
        view.highlight(highlightTarget);
    }
    public void undo() {
        view.unhighlight(highlightTarget);
    }
}
