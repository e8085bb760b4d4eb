/*
 * A hutool Filter over InetAddress whose accept result is whatever NetUtil.J returns for the given
 * address, with no checks of its own.
 */
package app.net;

import cn.hutool.core.lang.Filter;
import cn.hutool.core.net.NetUtil;

import java.net.InetAddress;

public final class  InetAddressFilter implements Filter<InetAddress>{
   public  InetAddressFilter() {}

   @Override public final boolean  accept(InetAddress inetAddress) {
      return NetUtil.J(inetAddress);

   }

   public  InetAddressFilter(int i) {}
}
