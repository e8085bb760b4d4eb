/*
 * Maps any object to its toString text; a null input throws NullPointerException.
 */
package app.stream;

import java.util.function.Function;

public final class  ToStringFunction implements Function<Object, String>{
   public  ToStringFunction() {}

   @Override public final String  apply(Object t) {
      return t.toString();

   }

   public  ToStringFunction(int i) {}
}
