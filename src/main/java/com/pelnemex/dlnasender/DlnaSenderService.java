/*
 * Binds the UPnP service with BIND_AUTO_CREATE. On connection it attaches a RegistryEventForwarder
 * to the registry, publishes the service and forwarder in DeviceBrowser, then runs the one-shot
 * onBound task. resetLocalService() undoes this and unbinds, and it runs on disconnection. The
 * constructor registers a NetworkChangeReceiver for connectivity changes and hands it this
 * instance. The listener list is the same object DeviceBrowser holds, so both see the same
 * listeners.
 */
package com.pelnemex.dlnasender;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;

/**
 * Keeps the sender bound to the UPnP service (the local service) while Wi-Fi is up, and relays
 * its registry events to the device listeners on the main thread.
 */
public final class DlnaSenderService {
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ArrayList<DLNARegistryListener> listeners = DeviceBrowser.Holder.INSTANCE.deviceListeners;
    final RegistryEventForwarder forwarder = new RegistryEventForwarder(this);
    AndroidUpnpService localService;
    boolean initializing;
    /** Run once, at the next binding of the local service (the service may have refused). */
    public Runnable onBound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof AndroidUpnpService) {
                localService = (AndroidUpnpService) binder;
                localService.getRegistry().addListener(forwarder);
                DeviceBrowser browser = DeviceBrowser.Holder.INSTANCE;
                browser.upnpService = localService;
                browser.registryListener = forwarder;
            } else {
                WXCastLog.e("e", "not a upnp service: " + binder);
            }
            // Cleared before it runs, so a task that sets a new onBound does not lose it or run
            // twice. It also runs when the binder was not a UPnP service.
            Runnable bound = onBound;
            onBound = null;
            if (bound != null) {
                bound.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            resetLocalService(DlnaSenderService.this);
        }
    };

    public DlnaSenderService(Context context) {
        // Keeps the application context, so the binding and the receiver registration do not hold
        // the caller's Activity.
        this.context = context.getApplicationContext();
        this.context.registerReceiver(new NetworkChangeReceiver(this),
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Binds the UPnP service; false when the system refuses the binding.
     */
    public boolean initLocalService() {
        return context.bindService(new Intent(context, AndroidUpnpServiceImpl.class), connection, Context.BIND_AUTO_CREATE);
    }

    static void resetLocalService(DlnaSenderService service) {
        // Returns early when nothing is bound, so a second reset, or a reset before binding, does
        // nothing.
        if (service.localService == null) {
            return;
        }
        service.localService.getRegistry().removeListener(service.forwarder);
        service.localService = null;
        DeviceBrowser browser = DeviceBrowser.Holder.INSTANCE;
        browser.upnpService = null;
        browser.registryListener = null;
        // unbindService throws IllegalArgumentException for a connection that is not bound; the
        // exception is logged here instead of propagating.
        try {
            service.context.unbindService(service.connection);
        } catch (IllegalArgumentException e) {
            WXCastLog.w("e", "unbind: " + e.getMessage());
        }
    }

    static void setInitializing(DlnaSenderService service, boolean initializing) {
        service.initializing = initializing;
    }
}
