package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Timer listener that scrolls a view: each tick moves the centre by the speed (world units per
 * second) times the time since the previous tick.
 */
public class AutoScroller implements ActionListener {
    private Graph2DView view;
    private double originX;
    private double originY;
    private double speedX;
    private double speedY;
    private long lastTick;

    public AutoScroller(Graph2DView view, double speedX, double speedY) {
        this.view = view;
        this.speedX = speedX;
        this.speedY = speedY;
        resetClock();
    }

    /**
     * Sets the view to scroll and the world point the scrolling is measured from.
     */
    public void setOrigin(Graph2DView view, double x, double y) {
        this.view = view;
        originX = x;
        originY = y;
    }

    public void resetClock() {
        lastTick = System.nanoTime();
    }

    public void setSpeed(double dx, double dy) {
        speedX = dx;
        speedY = dy;
    }

    /**
     * Stops scrolling: the speed drops to zero so a late tick moves nothing.
     */
    public void finish() {
        speedX = 0D;
        speedY = 0D;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        long now = System.nanoTime();
        double seconds = (now - lastTick) / 1e9;
        lastTick = now;
        if (view == null || (speedX == 0D && speedY == 0D))
            return;
        java.awt.geom.Point2D center = view.getCenter();
        view.setCenter(center.getX() + speedX * seconds, center.getY() + speedY * seconds);
        view.updateView();
    }
}
