/*
 * On each property change, takes the model's view off the shared layer of the old view node, then
 * attaches it under that layer to the current root if findView finds none there.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import app.reflect.ViewNode;

class ValueChangeListener implements PropertyChangeListener {
    private final Model model;

    ValueChangeListener(Model model) {
        this.model = model;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        ViewNode view = (ViewNode) evt.getOldValue();
        
        // A null old value skips the detach step, but the attach check still runs.
        if (view != null) {
            if (view.childOf(Model.layer) == Model.viewFor(model))
                view.detach(Model.layer);
        }
        
        if (Model.findView(model.view.getRootNode()) == null)
            model.view.getRootNode().attach(Model.layer, Model.viewFor(model));
    }
}
