package app.stream;

import cn.hutool.core.stream.CollectorUtil;

import java.util.Map;
import java.util.function.Function;

public final class  MapValueMapper implements Function<Map<Object, Object>, Map<Object, Object>>{
   /**
    * Raw Function, passed unchanged to CollectorUtil.b on every call.
    */
   public final Function mapper;

   public  MapValueMapper(Function mapper) {

      super();
      this.mapper = mapper;

   }

   // Applies the mapper to the given map and returns the same map.
   @Override public final Map<Object, Object>  apply(Map<Object, Object> map) {
      CollectorUtil.b((Function)this.mapper, (Map)map);
      // Returns the input map instance itself; no new map is built.
      return map;

   }
}
