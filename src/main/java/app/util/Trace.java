package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Debug trace: messages go to the logger named after the source's class, at FINE level.
 */
public final class Trace {
    private Trace() {
    }

    public static void log(Object source, String message) {
        Logger.getLogger(source.getClass().getName()).log(Level.FINE, message);
    }
}
