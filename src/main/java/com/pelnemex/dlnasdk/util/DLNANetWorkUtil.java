/*
 * Gathers the device's non-loopback IPv4 addresses and picks one to use as the local address.
 * getAllIpAddress walks every network interface into a map keyed by interface name. getIpAddress
 * scans that map for a wireless-looking key. A Wi-Fi lookup and a dotted-quad formatter work from
 * the platform's integer address instead.
 */
package com.pelnemex.dlnasdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class DLNANetWorkUtil {
    private static final String TAG = "DLNANetWorkUtil";

    /**
     * Returns "" rather than null when Wi-Fi is off, connection info is missing, or any exception
     * is thrown.
     */
    private static String getWifiIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                return "";
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return "";
            }

            return intToIp(wifiInfo.getIpAddress());

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    private static boolean ipAvailable(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }

        return !"0.0.0.0".equals(ip);

    }

    /**
     * The key falls back from display name to interface name, then to the current map size. An
     * interface with several IPv4 addresses keeps only the last one, since put overwrites. An
     * exception ends the scan but still returns what was gathered.
     */
    public static Map<String, String> getAllIpAddress() {
        Map<String, String> map = new HashMap<>();

        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return map;
            }
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();

                WXCastLog.i("tag", "网络名字：" + networkInterface.getDisplayName());

                Enumeration<InetAddress> en = networkInterface.getInetAddresses();
                while (en.hasMoreElements()) {

                    InetAddress inetAddress = en.nextElement();

                    if (inetAddress != null) {
                        if (inetAddress.isLoopbackAddress()) {
                            continue;
                        }

                        if (inetAddress instanceof Inet4Address) {

                            String ip = inetAddress.getHostAddress();
                            if (!TextUtils.isEmpty(ip)) {
                                String key = networkInterface.getDisplayName();
                                if (TextUtils.isEmpty(key)) {
                                    key = networkInterface.getName();
                                }

                                if (TextUtils.isEmpty(key)) {
                                    key = map.size() + "";
                                }

                                map.put(key, ip);

                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            WXCastLog.e(ex, "getLocalIpAddress() ex");
        }

        WXCastLog.d(TAG, " getAllIpAddress : " + map);

        return map;
    }

    public static String getIpAddress(Context context) {
        String ip_addr_default = "";
        Map<String, String> ipArray = getAllIpAddress();

        if (!ipArray.isEmpty()) {
            for (Map.Entry<String, String> item : ipArray.entrySet()) {
                // Assigned before the test, so when no key matches, the result is the last value
                // scanned. An empty map leaves "".
                ip_addr_default = item.getValue();
                // Plain substring tests, case-sensitive. HashMap order is unspecified, so among
                // several matching interfaces the winner is not predictable.
                if (item.getKey().contains("wlan") || item.getKey().contains("ap") || item.getKey().contains("peth")) {
                    break;
                }
            }
        }
        WXCastLog.i(TAG, "get ip:" + ip_addr_default);
        return ip_addr_default;
    }
}
