/*
 * Turns two Wi-Fi broadcasts into calls on a single listener. It registers nothing itself, so its
 * owner must register it for WIFI_STATE_CHANGED_ACTION and NETWORK_STATE_CHANGED_ACTION and set a
 * listener. Broadcasts that arrive with no listener set, or with no action, are dropped. Any other
 * action is ignored.
 */
package com.belbedor.learn.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi broadcasts for a screen: the radio switched (WifiManager.WIFI_STATE_* value), a network
 * joined (its ssid, bssid and frequency) or left.
 */
public class WifiStateReceiver extends BroadcastReceiver {

    public interface WifiStateListener {
        void onWifiConnected(String ssid, String bssid, int frequency);

        void onWifiDisconnected();

        void onWifiStateChanged(int state);
    }

    private WifiStateListener mListener;

    public void setListener(WifiStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                // A state extra missing from the intent is reported as WIFI_STATE_UNKNOWN.
                mListener.onWifiStateChanged(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN));
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                // A missing network info and any state other than connected are both reported as a
                // disconnect, so onWifiDisconnected can arrive several times in a row.
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null && networkInfo.isConnected()) {
                    // The joined network's ssid, bssid and frequency come from WifiManager rather
                    // than from the broadcast. The service is looked up through the application
                    // context.
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = wifiManager.getConnectionInfo();
                    mListener.onWifiConnected(info.getSSID(), info.getBSSID(), info.getFrequency());
                } else {
                    mListener.onWifiDisconnected();
                }
                break;
            default:
                break;
        }
    }
}
