package app.reflect;

import java.util.HashMap;

/**
 * Maps graph elements (groups, layers) to the data kept for them.
 */
public class AxisMap extends HashMap<Object, Object> {
}
