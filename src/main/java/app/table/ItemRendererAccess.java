package app.table;

/**
 * Type of the extra argument that lets ItemRenderer reach EditorRendererAdapter's constructor.
 */
final class ItemRendererAccess {
}
