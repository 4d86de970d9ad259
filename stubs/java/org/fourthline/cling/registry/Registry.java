// Stand-in for Cling's Registry: the known devices and the listeners told of changes (on the caller's thread).
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

public class Registry {
    private final Set<RegistryListener> listeners = new CopyOnWriteArraySet<>();
    private final Set<Device> devices = new LinkedHashSet<>();

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    private synchronized boolean put(Device device, boolean add) {
        return add ? devices.add(device) : devices.remove(device);
    }

    /**
     * Listeners are called here on the caller's thread, with discovery start and added both sent
     * from this one call. Cling's registry hands listener calls to its executor, and reports
     * discovery start while the device's descriptors are fetched.
     */
    public void addDevice(RemoteDevice device) {
        if (put(device, true)) {
            for (RegistryListener l : listeners) {
                l.remoteDeviceDiscoveryStarted(this, device);
                l.remoteDeviceAdded(this, device);
            }
        }
    }

    public void addDevice(LocalDevice device) {
        if (put(device, true)) {
            for (RegistryListener l : listeners) {
                l.localDeviceAdded(this, device);
            }
        }
    }

    public boolean removeDevice(RemoteDevice device) {
        if (!put(device, false)) {
            return false;
        }
        for (RegistryListener l : listeners) {
            l.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    public boolean removeDevice(LocalDevice device) {
        if (!put(device, false)) {
            return false;
        }
        for (RegistryListener l : listeners) {
            l.localDeviceRemoved(this, device);
        }
        return true;
    }

    public void removeAllLocalDevices() {
        for (Device d : getDevices()) {
            if (d instanceof LocalDevice) {
                removeDevice((LocalDevice) d);
            }
        }
    }

    private void removeAllRemoteDevices() {
        for (Device d : getDevices()) {
            if (d instanceof RemoteDevice) {
                removeDevice((RemoteDevice) d);
            }
        }
    }

    public void shutdown() {
        for (RegistryListener l : listeners) {
            l.beforeShutdown(this);
        }
        removeAllRemoteDevices();
        removeAllLocalDevices();
        for (RegistryListener l : listeners) {
            l.afterShutdown();
        }
        listeners.clear();
    }
}
