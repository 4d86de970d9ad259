// Stand-in for Cling's NetworkAddressFactory: the lookups callers make of a network stack's addresses.
package org.fourthline.cling.transport.spi;

import java.net.InetAddress;
import java.net.NetworkInterface;

public interface NetworkAddressFactory {
    byte[] getHardwareAddress(InetAddress inetAddress);

    InetAddress getLocalAddress(NetworkInterface networkInterface, boolean isIPv6, InetAddress remoteAddress);
}
