package app.table;

/**
 * Reports where the mouse rests on a view. It installs a HoverTracker on the view; once the mouse
 * has rested for the hover delay, hover is called with that point in world coordinates.
 */
public abstract class HoverSupport {
    private final int hoverDelay;
    private final HoverTracker tracker;

    public HoverSupport(Graph2DView view, int hoverDelay) {
        this.hoverDelay = hoverDelay;
        tracker = new HoverTracker(this);
        view.setMode(tracker);
    }

    public int getHoverDelay() {
        return hoverDelay;
    }

    protected abstract void hover(double x, double y);
}
