package app.table;

import javax.swing.JPopupMenu;

/**
 * Supplies the popup menu for the item under the mouse; both items may be null.
 */
public interface PopupSource {
    JPopupMenu getPopup(Object item, Object extra);
}
