package app.stream;

import cn.hutool.core.stream.CollectorUtil;

import java.util.Map;
import java.util.function.BinaryOperator;

public final class  MapMergeOperator implements BinaryOperator<Map>{
   /**
    * Held as a raw BinaryOperator and passed unchanged to CollectorUtil.k.
    */
   public final BinaryOperator mergeFunction;

   public  MapMergeOperator(BinaryOperator mergeFunction) {

      super();
      this.mergeFunction = mergeFunction;

   }

   // Merges the second map into the first one and returns the first one.
   @Override public final Map  apply(Map map1, Map map2) {
      CollectorUtil.k((BinaryOperator)this.mergeFunction, (Map)map1, (Map)map2);
      // Returns map1 itself, not a copy; map2 is never returned.
      return map1;

   }
}
