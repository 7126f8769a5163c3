package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.geom.Shape;

/**
 * Fired by the tracker's timer: hands the last resting point to the owner once, then forgets it.
 */
class HoverAction implements ActionListener {
    private final HoverTracker tracker;

    HoverAction(HoverTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Shape point = HoverTracker.getLastPoint(tracker);
        if (point == null)
            return;
        HoverTracker.setLastPoint(tracker, null);
        HoverTracker.getOwner(tracker).hover(point.x, point.y);
    }
}
