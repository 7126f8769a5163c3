package app.table;

import java.beans.PropertyChangeEvent;

import app.reflect.Group;
import app.reflect.Layer;
import app.reflect.ViewNode;

/**
 * A model shown in a view: its own view node hangs from the view's root node under Model.layer,
 * and follows the root node when the view changes it.
 */
class Model {
    /** The link under which a root node holds the view node of its model. */
    static final Layer layer = new Layer(new Group("root"), new Group("model"));

    final View view;
    private final ViewNode node = new ViewNode();

    Model(View view) {
        this.view = view;
        view.listeners.add(new ValueChangeListener(this));
    }

    static ViewNode viewFor(Model model) {
        return model.node;
    }

    /** The model view attached to the root node, or null when there is none. */
    static ViewNode findView(ViewNode root) {
        return root.childOf(layer);
    }

    /**
     * Where a model is shown: a root node, whose changes go to the listeners as "rootNode" property
     * changes.
     */
    static class View {
        final ListenerList listeners = new ListenerList();
        private ViewNode root;

        View(ViewNode root) {
            this.root = root;
        }

        ViewNode getRootNode() {
            return root;
        }

        void setRootNode(ViewNode root) {
            ViewNode old = this.root;
            this.root = root;
            listeners.propertyChange(new PropertyChangeEvent(this, "rootNode", old, root));
        }
    }
}
