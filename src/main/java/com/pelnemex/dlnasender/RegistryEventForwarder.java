/*
 * Relays each Cling registry callback to the DLNARegistryListener objects kept in the owning
 * DlnaSenderService. Each callback runs on the calling registry thread and logs the event; the
 * device callbacks other than remoteDeviceUpdated include the device's friendly name. It then
 * reads service.handler, drops the event if that is null, and otherwise posts a task to it. The
 * task takes the DlnaSenderService class lock, reads service.listeners at run time and calls the
 * matching method on each listener in list order. Listener code therefore runs on the handler's
 * thread and never alongside another dispatch from here.
 */
package com.pelnemex.dlnasender;

import android.os.Handler;

import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;
import java.util.Iterator;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

public final class RegistryEventForwarder implements RegistryListener {
    /**
     * The only state this class reads; handler and listeners are looked up per event, not cached,
     * so replacing them on the service takes effect for the next event.
     */
    public final DlnaSenderService service;

    /**
     * The service must not be null, since every callback dereferences it.
     */
    public RegistryEventForwarder(DlnaSenderService service) {
        this.service = service;
    }

    @Override
    public final void afterShutdown() {
        WXCastLog.d("e", "afterShutdown");

        // Read once on the registry's thread; when it is null the event is dropped, not queued for
        // later.
        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        // Posting hands the work to the handler's thread, so listeners are notified only after
        // this method has returned.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                // Iteration runs under the DlnaSenderService class lock. Code that changes the
                // list while holding the same lock cannot interleave with it; without that, the
                // ArrayList iterator may throw ConcurrentModificationException.
                synchronized (DlnaSenderService.class) {
                    // Read when the task runs, not when the event arrived, so a listener added in
                    // between still receives it.
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    // Listeners are called in list order, and one that throws stops the loop, so
                    // the rest miss the event.
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).afterShutdown();
                    }
                }
            }
        });
    }

    @Override
    public final void beforeShutdown(final Registry registry) {
        WXCastLog.d("e", "beforeShutdown");

        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        // The registry reference is captured and passed as is; because dispatch is posted,
        // listeners may receive it after beforeShutdown has returned to Cling.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaSenderService.class) {
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).beforeShutdown(registry);
                    }
                }
            }
        });
    }

    @Override
    public final void localDeviceAdded(final Registry registry, final LocalDevice localDevice) {
        StringBuilder sb = new StringBuilder("localDeviceAdded:");
        // getDetails() is read on the registry's thread only for the log line; listeners receive
        // the LocalDevice itself.
        DeviceDetails details = localDevice.getDetails();
        sb.append(details.getFriendlyName());
        WXCastLog.d("e", sb.toString());

        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaSenderService.class) {
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).localDeviceAdded(registry, localDevice);
                    }
                }
            }
        });
    }

    @Override
    public final void localDeviceRemoved(final Registry registry, final LocalDevice localDevice) {
        StringBuilder sb = new StringBuilder("localDeviceRemoved:");
        DeviceDetails details = localDevice.getDetails();
        sb.append(details.getFriendlyName());
        WXCastLog.d("e", sb.toString());

        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaSenderService.class) {
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).localDeviceRemoved(registry, localDevice);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceAdded(final Registry registry, final RemoteDevice remoteDevice) {
        StringBuilder sb = new StringBuilder("remoteDeviceAdded:");
        // The RemoteDevice reference from Cling is passed through unchanged to each listener.
        DeviceDetails details = remoteDevice.getDetails();
        sb.append(details.getFriendlyName());
        WXCastLog.d("e", sb.toString());

        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaSenderService.class) {
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).remoteDeviceAdded(registry, remoteDevice);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceDiscoveryFailed(final Registry registry, final RemoteDevice remoteDevice, final Exception exception) {
        // Logged at error level with only the friendly name; the exception is not logged here and
        // reaches listeners only through the posted task.
        StringBuilder sb = new StringBuilder("remoteDeviceDiscoveryFailed:");
        DeviceDetails details = remoteDevice.getDetails();
        sb.append(details.getFriendlyName());
        WXCastLog.e("e", sb.toString());

        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        // remoteDevice and exception are final so the posted task can capture them.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaSenderService.class) {
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).remoteDeviceDiscoveryFailed(registry, remoteDevice, exception);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceDiscoveryStarted(final Registry registry, final RemoteDevice remoteDevice) {
        StringBuilder sb = new StringBuilder("remoteDeviceDiscoveryStarted:");
        DeviceDetails details = remoteDevice.getDetails();
        sb.append(details.getFriendlyName());
        // Logged at info level, unlike the debug level used by the added and removed events.
        WXCastLog.i("e", sb.toString());

        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaSenderService.class) {
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).remoteDeviceDiscoveryStarted(registry, remoteDevice);
                    }
                }
            }
        });
    }

    @Override
    public final void remoteDeviceRemoved(final Registry registry, final RemoteDevice remoteDevice) {
        StringBuilder sb = new StringBuilder("remoteDeviceRemoved:");
        DeviceDetails details = remoteDevice.getDetails();
        sb.append(details.getFriendlyName());
        WXCastLog.d("e", sb.toString());

        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        // Written as a lambda but behaves like the anonymous Runnable used in the other callbacks.
        mainHandler.post(() -> {
            synchronized (DlnaSenderService.class) {
                ArrayList listeners = service.listeners;
                if (listeners == null) {
                    return;
                }
                for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                    ((DLNARegistryListener) it.next()).remoteDeviceRemoved(registry, remoteDevice);
                }
            }
        });
    }

    @Override
    public final void remoteDeviceUpdated(final Registry registry, final RemoteDevice remoteDevice) {
        // Unlike the other device callbacks, this one writes no log line, so updates reach
        // listeners without a per-event log entry.
        Handler mainHandler = service.handler;

        if (mainHandler == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                synchronized (DlnaSenderService.class) {
                    ArrayList listeners = service.listeners;
                    if (listeners == null) {
                        return;
                    }
                    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                        ((DLNARegistryListener) it.next()).remoteDeviceUpdated(registry, remoteDevice);
                    }
                }
            }
        });
    }


}
