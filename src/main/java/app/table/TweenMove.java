/*
 * Animation step that moves the item in a straight line from its start point to the target as unit
 * goes from 0 to 1.
 */
package app.table;

import app.util.Config;

final class TweenMove extends Animation {
    public TweenMove(Workspace workspace, Config config, Hint owner, long timeDelta, Listener listener) {
        super(workspace, config, owner, timeDelta, listener);
    }

    public void scale(double unit) {
        // Example: start (0,0), target (10,20) and unit 0.25 give rest 0.75 and a move to (2.5,
        // 5).
        double rest = 1-unit;
        item.moveTo(rest*startX + unit*target.getX(), rest*startY + unit*target.getY());
    }
}
