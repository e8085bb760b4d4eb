/*
 * Appends an IOException's message to a builder owned by the caller and returns the builder's
 * whole text.
 */
package app.exception.messages;

import java.io.IOException;

public final class ErrorMessageBuilder {
    /**
     * The builder is changed in place, and a null message is appended as the text null.
     */
    public static String appendMessage(IOException iOException, StringBuilder sb) {
        sb.append(iOException.getMessage());
        return sb.toString();
    }
}
