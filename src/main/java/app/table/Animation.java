package app.table;

import app.util.Config;

import java.awt.geom.Point2D;

/**
 * A timed job that moves a workspace from where it is when the animation is made to the target of
 * its config.
 */
abstract class Animation extends Job {
    final Workspace item;
    final double startX, startY;
    final Point2D target;
    final Listener listener;

    Animation(Workspace workspace, Config config, Hint owner, long timeDelta, Listener listener) {
        super(owner, timeDelta);
        item = workspace;
        startX = workspace.getX();
        startY = workspace.getY();
        target = config.getTarget();
        this.listener = listener;
    }
}
