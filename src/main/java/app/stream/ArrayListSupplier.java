/*
 * Supplies a new, empty raw ArrayList on every call, so no two results share one list.
 */
package app.stream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class  ArrayListSupplier implements Supplier<List>{
   public  ArrayListSupplier() {}

   @Override public final List  get() {
      return new ArrayList();

   }

   public  ArrayListSupplier(int i) {}
}
