/*
 * Turns a StringJoiner into its text: the prefix, the delimited elements and the suffix, or its
 * empty value when nothing was added.
 */
package app.stream;

import java.util.StringJoiner;
import java.util.function.Function;

public final class  StringJoinerToString implements Function<StringJoiner, String>{
   public  StringJoinerToString() {}

   @Override public final String  apply(StringJoiner stringJoiner) {
      return stringJoiner.toString();

   }

   public  StringJoinerToString(int i) {}
}
