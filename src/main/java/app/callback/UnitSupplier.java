/*
 * A Kotlin no-argument callback that does nothing and returns the shared Unit instance on every
 * call.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class  UnitSupplier implements Function0<Unit>{
   public  UnitSupplier() {}

   @Override public final Unit  invoke() {
      return Unit.INSTANCE;

   }

   public  UnitSupplier(int i) {}
}
