/*
 * Checks the registry shared through NodeRealizer: parts registered under a name are looked up by
 * part class, applying a name runs its shape part and records the config on the realizer, and a
 * removed name is rejected.
 */
package app.table;

import static org.junit.Assert.*;

import app.graph.tree.TreeNodeRealizer;
import java.util.*;
import org.junit.Test;

public class RealizerRegistryTest {
    @Test
    public void registerLookupApplyUnregister() {
        RealizerRegistry reg = NodeRealizer.getRegistry();
        NodeStyleKey style = new NodeStyleKey() {};
        List<String> calls = new ArrayList<>();
        Map parts = reg.createMap();
        parts.put(NodeStyleKey.class, style);
        parts.put(NodeShapeKey.class, (NodeShapeKey) r -> calls.add("shape"));
        reg.register("a", parts);
        assertSame(style, reg.getPart("a", NodeStyleKey.class));
        assertNull(reg.getPart("a", EdgeStyleKey.class));
        assertNull(reg.getPart("none", NodeStyleKey.class));
        assertTrue(reg.getConfigNames().contains("a"));
        TreeNodeRealizer r = new TreeNodeRealizer();
        reg.applyConfig(r, "a");
        // Applying the same name again does not run the shape part a second time, so calls holds
        // one entry.
        reg.applyConfig(r, "a");
        assertEquals(List.of("shape"), calls);
        assertEquals("a", r.config.name);
        reg.unregister("a");
        assertFalse(reg.getConfigNames().contains("a"));
        try {
            reg.applyConfig(r, "a");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
