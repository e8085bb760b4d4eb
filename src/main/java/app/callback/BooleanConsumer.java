/*
 * A Kotlin one-argument callback that ignores the Boolean it receives and always returns the
 * shared Unit instance.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class  BooleanConsumer implements Function1<Boolean, Unit>{
   public  BooleanConsumer() {}

   @Override public final Unit  invoke(Boolean it) {
      return Unit.INSTANCE;

   }

   public  BooleanConsumer(int i) {}
}
