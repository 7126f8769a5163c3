package app.table;

import javax.swing.Timer;

/**
 * A timed job: start runs scale on a Swing timer, with a unit going from 0 to 1 over the time
 * delta, and calls stop once the unit has reached 1.
 */
abstract class Job {
    /** Milliseconds between two steps. */
    private static final int STEP = 20;

    final Hint owner;
    final long timeDelta;
    private final Timer timer;
    private long startTime;

    Job(Hint owner, long timeDelta) {
        this.owner = owner;
        this.timeDelta = timeDelta;
        timer = new Timer(STEP, e -> step());
        // The first step comes at once, so scale sees a unit of (about) 0 first.
        timer.setInitialDelay(0);
    }

    public void start() {
        startTime = System.currentTimeMillis();
        timer.start();
    }

    private void step() {
        long elapsed = System.currentTimeMillis() - startTime;
        // A time delta of 0 or less goes straight to the end.
        double unit = timeDelta <= 0 ? 1 : Math.min(1, elapsed / (double) timeDelta);
        scale(unit);
        if (unit >= 1) stop();
    }

    public void stop() {
        timer.stop();
    }

    public abstract void scale(double unit);
}
