/*
 * List that is itself a property change listener and forwards each event to every element in index
 * order.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class ListenerList extends ArrayList implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent evt) {
        for (int i = 0; i < size(); ++i)
            ((PropertyChangeListener) get(i)).propertyChange(evt);
    }
}
