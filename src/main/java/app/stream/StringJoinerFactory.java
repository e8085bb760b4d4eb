/*
 * Creates a new StringJoiner from the given delimiter, prefix and suffix on each call.
 */
package app.stream;

import java.util.StringJoiner;

public final class StringJoinerFactory {
   public static StringJoiner newJoiner(CharSequence delimiter, CharSequence prefix, CharSequence postfix) { return new StringJoiner(delimiter, prefix, postfix); }
}
