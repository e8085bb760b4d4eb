/*
 * A raw Function that returns whatever CollectorUtil.m gives for its argument, with no checks of
 * its own.
 */
package app.stream;

import cn.hutool.core.stream.CollectorUtil;

import java.util.function.Function;

public final class  WrapCollectorFunction implements Function{
   public  WrapCollectorFunction() {}

   @Override public final Object  apply(Object collector) {
      return CollectorUtil.m(collector);

   }

   public  WrapCollectorFunction(int i) {}
}
