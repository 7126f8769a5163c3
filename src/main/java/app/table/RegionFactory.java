/*
 * Creates a Drawable for the given rectangular area.
 */
package app.table;

import java.awt.geom.Rectangle2D;

interface RegionFactory {
    Drawable create(Rectangle2D area);
}
