package app.io;

import java.io.IOException;

/**
 * Thrown when a stream holds data in a format the reader does not know, for example an unknown
 * version byte.
 */
public class InvalidFormatException extends IOException {
    public InvalidFormatException() {
        super();
    }

    public InvalidFormatException(String message) {
        super(message);
    }
}
