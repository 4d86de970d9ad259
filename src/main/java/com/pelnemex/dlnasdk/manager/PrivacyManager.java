/*
 * Caches network lookups for reuse. The hardware address and the local address from a Cling
 * NetworkAddressFactory are looked up once and returned on later calls. An IP string from
 * NetWorkUtil is kept until cleared. clearReceivedOnLocalAddress resets the local-address and IP
 * caches so the next query repeats the lookup, and nothing here resets the hardware-address cache.
 */
package com.pelnemex.dlnasdk.manager;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.NetWorkUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;

import org.fourthline.cling.transport.spi.NetworkAddressFactory;

public class PrivacyManager {
    private final static String TAG = "PrivacyManager";
    private InetAddress receivedOnLocalAddress;
    private String ipAddress = "";
    /**
     * A flag separate from the array means a null result is cached too, so no second lookup is
     * made.
     */
    private boolean hardwareAddressGet = false;

    private byte[] hardwareAddress;

    private static class Instance {
        public static final PrivacyManager INSTANCE = new PrivacyManager();
    }

    public static PrivacyManager getInstance() {
        return Instance.INSTANCE;
    }

    public void clearReceivedOnLocalAddress() {
        WXCastLog.d(TAG, "clearReceivedOnLocalAddress");
        receivedOnLocalAddress = null;
        ipAddress = "";
    }

    public byte[] getHardwareAddress(NetworkAddressFactory networkAddressFactory, InetAddress inetAddress) {
        if (!hardwareAddressGet) {
            WXCastLog.d(TAG, "hardwareAddress == null getHardwareAddress");
            hardwareAddress = networkAddressFactory.getHardwareAddress(inetAddress);
            hardwareAddressGet = true;
        }
        return hardwareAddress;
    }

    /**
     * Stores the result in the field instead of returning it, and only while the field is empty.
     */
    public void getIpAddress() {
        if (ipAddress.isEmpty()) {
            ipAddress = NetWorkUtil.getIpAddress();
        }
    }


    /**
     * The first call's arguments decide the cached address. Later arguments are ignored until
     * clearReceivedOnLocalAddress runs.
     */
    public InetAddress getReceivedOnLocalAddress(NetworkAddressFactory networkAddressFactory, NetworkInterface networkInterface, boolean ipv6, InetAddress inetAddress) {
        if (receivedOnLocalAddress == null) {
            WXCastLog.d(TAG, "receivedOnLocalAddress == null getReceivedOnLocalAddress");
            receivedOnLocalAddress = networkAddressFactory.getLocalAddress(networkInterface, ipv6, inetAddress);
        }
        return receivedOnLocalAddress;
    }

    /**
     * Returns "" before the first lookup and after a clear.
     */
    public String getReceivedOnLocalIpAddress() {
        if (receivedOnLocalAddress == null) {
            return "";
        }
        return receivedOnLocalAddress.getHostAddress();
    }

}
