package app.table;

import java.awt.geom.Rectangle2D;

/**
 * What a paint pass covers: the visible area, in world coordinates.
 */
record RenderContext(Rectangle2D area) {
}
