package app.table;

import javax.swing.JLabel;

/**
 * A label showing a round marker icon in front of its text.
 */
class IconPanel extends JLabel {
    IconPanel(String text) {
        super(text);
        setIcon(new CircleIcon(this));
    }
}
