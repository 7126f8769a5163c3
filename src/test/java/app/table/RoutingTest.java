/*
 * Checks routing pieces: a registry of named part maps whose rules run on first activation only,
 * an auto-route job that adds its route when started and removes it when it ends, a move that
 * tweens an item to its target, and a bend point that marks its segment invalid on a changed
 * value. The job and tween finish on other threads, so the tests wait on a latch or poll, then
 * flush the Swing queue.
 */
package app.table;

import static org.junit.Assert.*;

import app.reflect.Group;
import app.reflect.Layer;
import app.util.Config;
import java.awt.geom.Point2D;
import java.util.*;
import java.util.concurrent.*;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class RoutingTest {
    @Test
    public void registryRegistersLooksUpAndActivatesOnce() {
        RouterRegistry reg = Flags.getRouterRegistry();
        int[] applied = {0};
        Rules rules = f -> { applied[0]++; f.set(3); };
        Map m = reg.createDefaultMappings();
        m.put(Rules.class, rules);
        reg.register("a", m);
        assertSame(rules, reg.lookup("a", Rules.class));
        assertTrue(reg.lookup("a", PathCalculator.class) instanceof DefaultPathCalculator);
        assertEquals(Collections.singleton("a"), reg.getNames());

        Flags flags = new Flags();
        flags.set(1);
        reg.activate(flags, "a");
        assertEquals(1, applied[0]);
        // The rules set flag 3, yet flags is empty after the first activation; the second
        // activation with the same name skips the rules and keeps flag 2.
        assertTrue(flags.isEmpty());
        flags.set(2);
        reg.activate(flags, "a");
        assertEquals(1, applied[0]);
        assertTrue(flags.get(2));

        reg.remove("a");
        assertTrue(reg.getNames().isEmpty());
        m.remove(PathCalculator.class);
        try {
            // A map without a PathCalculator is refused and leaves nothing under b.
            reg.register("b", m);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertNull(reg.lookup("b", Rules.class));
    }

    @Test
    public void autoRouteJobAddsRouteWhileItRuns() throws Exception {
        Network net = new Network();
        Group a = new Group("a"), b = new Group("b");
        net.insert(0, a);
        net.insert(1, b);
        Layer e = new Layer(a, b);
        Canvas c = new Canvas();
        c.setBounds(0, 0, 40, 20);
        List<Route> routed = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        Listener l = new Listener() {
            public void routed(Route r) { routed.add(r); }
            public void unrouted(Route r) { done.countDown(); }
        };
        new AutoRouteJob(c, net, false, null, 60, l, new Options(net)).start();
        assertEquals(1, routed.size());
        assertEquals(routed, net.getRoutes());
        Route r = routed.get(0);
        assertEquals(List.of(e), r.edges);
        assertEquals(15, r.grid);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Runs any work the job queued on the Swing thread, so the scale and route list read after
        // it are final.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1.0, r.scale, 0);
        assertTrue(net.getRoutes().isEmpty());
    }

    @Test
    public void tweenMoveMovesItemToTarget() throws Exception {
        Workspace w = new Workspace();
        TweenMove t = new TweenMove(w, new Config(new Point2D.Double(100, 40)), null, 60, null);
        // Scale 0.25 places the item a quarter of the way to (100, 40), at (25, 10).
        t.scale(0.25);
        assertEquals(25, w.getX(), 1e-9);
        assertEquals(10, w.getY(), 1e-9);

        t.start();
        // Polls for at most 500 times 10 ms, about five seconds.
        for (int i = 0; i < 500 && w.getX() != 100; i++) Thread.sleep(10);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(100, w.getX(), 1e-9);
        assertEquals(40, w.getY(), 1e-9);
    }

    @Test
    public void bendPointKeepsFirstValue() {
        RouteSegment s = new RouteSegment();
        BendPoint p = new BendPoint(s, 2, 5);
        p.setValue(4);
        p.setValue(4);
        assertEquals(6, p.getValue(), 0);
        assertTrue(s.valid);
        p.setValue(1);
        assertEquals(6, p.getValue(), 0);
        assertFalse(s.valid);
    }
}
