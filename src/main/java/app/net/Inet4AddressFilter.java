/*
 * A hutool Filter that accepts only IPv4 addresses by type check; a null address is rejected,
 * because instanceof is false for null.
 */
package app.net;

import cn.hutool.core.lang.Filter;

import java.net.Inet4Address;
import java.net.InetAddress;

public final class  Inet4AddressFilter implements Filter<InetAddress>{
   public  Inet4AddressFilter() {}

   @Override public final boolean  accept(InetAddress inetAddress) {
      return inetAddress instanceof Inet4Address;

   }

   public  Inet4AddressFilter(int i) {}
}
