package app.table;

/**
 * The mapping a StyleHandler is built around in the default realizer's mapping table.
 */
public class TreeMapping {
    public TreeMapping() {
        super();
    }
}
