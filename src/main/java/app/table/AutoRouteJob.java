package app.table;

import java.awt.Rectangle;

final class AutoRouteJob extends Job {
    private final Canvas component;
    private final Network graph;
    private final boolean curved;
    private final Listener listener;
    private final Options options;
    private Route route;

    public AutoRouteJob(Canvas component, Network graph, boolean curved,
                        Hint owner, long timeDelta, Listener listener, Options options) {
        super(owner, timeDelta);
        this.component = component;
        this.graph = graph;
        this.curved = curved;
        this.listener = listener;
        this.options = options;
    }

    public void start() {
        // A copy is made so that growing the region leaves the component's bounds untouched.
        Rectangle region = new Rectangle(component.getBounds());

        region.grow(10, 10);
        
        // Example: a grown region of 40 by 100 gives max(10, 25) = 25, which is capped at 16.
        route = Route.create(Sorter.sortEdges(component, region, options),
            region, Math.min(16, Math.max((int) Math.rint(region.getWidth()/4),
            (int) Math.rint(region.getHeight()/4))), curved);
        
        graph.addRoute(route);

        if (listener != null) listener.routed(route);
        
        // The route is registered and listeners notified before the timer starts, so scale always
        // has a route.
        super.start(); 
    }

    public void scale(double unit) {
        route.applyScale(unit);
    }

    public void stop() {
        // Listeners hear of the removal before the route is nulled; after stop, scale would fail.
        if (listener != null) listener.unrouted(route);
        
        graph.removeRoute(route);
        route = null;
        super.stop();
    }
}
