/*
 * A hutool Filter that accepts only IPv6 addresses by type check; a null address is rejected,
 * because instanceof is false for null.
 */
package app.net;

import cn.hutool.core.lang.Filter;

import java.net.Inet6Address;
import java.net.InetAddress;

public final class  Inet6AddressFilter implements Filter<InetAddress>{
   public  Inet6AddressFilter() {}

   @Override public final boolean  accept(InetAddress inetAddress) {
      return inetAddress instanceof Inet6Address;

   }

   public  Inet6AddressFilter(int i) {}
}
