/*
 * Joins a prefix with an IOException's toString form in a new builder.
 */
package app.exception.messages;

import java.io.IOException;

public final class ExceptionConcatenator {
    public static String concatWithException(String str, IOException iOException) {
        // A null prefix makes the StringBuilder constructor throw NullPointerException.
        return new StringBuilder(str).append(iOException).toString();
    }
}
