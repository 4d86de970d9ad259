/*
 * Reads the local network state afresh on each call and keeps none. The LAN address comes from
 * Java's interface list, the Wi-Fi state from ConnectivityManager, and the hotspot flag from
 * WifiManager by reflection.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Local network state: the device's LAN address, whether Wi-Fi is the connected network and
 * whether the device runs a hotspot.
 */
public class NetWorkUtil {

    /**
     * The first site-local IPv4 address of an interface that is up, or "" when there is none.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Site-local means 10.x, 172.16–31.x or 192.168.x; the first match in the
                    // system's interface order is returned.
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // An exception while listing interfaces also ends here with an empty string.
        return "";
    }

    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A mobile network, an Ethernet network or no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The hotspot state is not public API; a device that does not answer counts as hotspot off.
     */
    public static boolean isApOn(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A missing method, a null result or a refused call all end in the catch and give
            // false.
            return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(wm);
        } catch (Exception e) {
            return false;
        }
    }
}
