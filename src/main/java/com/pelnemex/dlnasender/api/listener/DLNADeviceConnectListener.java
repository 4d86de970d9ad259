/*
 * connectDevice calls onConnect with a code from 2000 to 2003; the sender's watcher calls
 * onDisconnect with 2004 when the connected receiver leaves.
 */
package com.pelnemex.dlnasender.api.listener;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;

/**
 * Result of connecting a receiver (2000: connected) and its loss later.
 */
public interface DLNADeviceConnectListener {

    void onConnect(DeviceInfo deviceInfo, int errorCode);

    void onDisconnect(DeviceInfo deviceInfo, int errorCode);
}
