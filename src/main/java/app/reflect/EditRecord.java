package app.reflect;

/**
 * Record of one edit applied to a selection.
 */
public class EditRecord {
}
