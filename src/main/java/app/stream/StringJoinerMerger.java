/*
 * Combines two StringJoiners with merge, which appends the second's elements to the first and
 * returns the first, now modified.
 */
package app.stream;

import java.util.StringJoiner;
import java.util.function.BinaryOperator;

public final class  StringJoinerMerger implements BinaryOperator<StringJoiner>{
   public  StringJoinerMerger() {}

   @Override public final StringJoiner  apply(StringJoiner s1, StringJoiner s2) {
      return s1.merge(s2);

   }

   public  StringJoinerMerger(int i) {}
}
