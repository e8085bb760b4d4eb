/*
 * Copies text into a builder presized to capacity and returns an equal string.
 */
package app.json;

public final class StringBuilderUtil {
    public static String withCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }
}
