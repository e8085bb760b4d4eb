/*
 * A binary operator over raw maps that passes both maps to CollectorUtil.f and then returns the
 * first map itself, not a new one.
 */
package app.stream;

import cn.hutool.core.stream.CollectorUtil;

import java.util.Map;
import java.util.function.BinaryOperator;

public final class  MapMergeFunction implements BinaryOperator<Map>{
   public  MapMergeFunction() {}

   @Override public final Map  apply(Map map, Map map2) {
      CollectorUtil.f((Map)map, (Map)map2);
      return map;

   }

   public  MapMergeFunction(int i) {}
}
