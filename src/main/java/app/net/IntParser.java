/*
 * Parses a decimal string to an int; non-numeric, out-of-range or null input throws
 * NumberFormatException.
 */
package app.net;

import java.util.function.ToIntFunction;

public final class  IntParser implements ToIntFunction<String>{
   public  IntParser() {}

   @Override public final int  applyAsInt(String str) {
      return Integer.parseInt(str);

   }

   public  IntParser(int i) {}
}
