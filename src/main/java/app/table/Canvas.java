package app.table;

import javax.swing.JComponent;

/**
 * The component a network is drawn on; its bounds give the area a route is laid over.
 */
class Canvas extends JComponent {
}
