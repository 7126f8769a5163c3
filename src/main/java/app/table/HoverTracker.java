/*
 * An interaction mode that records the last mouse position and restarts a one-shot timer on every
 * move. A HoverAction therefore fires once the pointer has rested for the owner's hover delay.
 */
package app.table;

import javax.swing.Timer;

import app.geom.Shape;

class HoverTracker extends InteractionMode {
    private final Timer restartTimer;
    private Shape lastPoint;
    private final HoverSupport owner;

    HoverTracker(HoverSupport owner) {
        this.owner = owner;
        // The delay is read once here, so later changes to the owner's hover delay do not reach
        // this timer.
        restartTimer = new Timer(owner.getHoverDelay(), new HoverAction(this));
        restartTimer.setRepeats(false);
    }

    @Override
    public void mouseMoved(double x, double y) {
        super.mouseMoved(x, y);
        lastPoint = new Shape(x, y);
        restartTimer.restart();
    }

    // Static accessors for the tracker state
    static Shape getLastPoint(HoverTracker tracker) {
        return tracker.lastPoint;
    }

    static HoverSupport getOwner(HoverTracker tracker) {
        return tracker.owner;
    }

    /**
     * Returns the value it stored, so callers can assign and use it in one expression.
     */
    static Shape setLastPoint(HoverTracker tracker, Shape lastPoint) {
        tracker.lastPoint = lastPoint;
        return lastPoint;
    }

}
