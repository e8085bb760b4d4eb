/*
 * Appends an exception's toString form to the caller's builder, which it changes, and returns all
 * of the builder's text.
 */
package app.exception.messages;

public final class ExceptionTextBuilder {
    public static String appendExceptionText(Exception exc, StringBuilder sb) {
        sb.append(exc.toString());
        return sb.toString();
    }
}
