/*
 * A raw Function that returns whatever CollectorUtil.d gives for its argument, with no checks of
 * its own.
 */
package app.stream;

import cn.hutool.core.stream.CollectorUtil;

import java.util.function.Function;

public final class  UnwrapCollectorFunction implements Function{
   public  UnwrapCollectorFunction() {}

   @Override public final Object  apply(Object collector) {
      return CollectorUtil.d(collector);

   }

   public  UnwrapCollectorFunction(int i) {}
}
