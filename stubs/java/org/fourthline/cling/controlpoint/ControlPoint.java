// Stand-in for Cling's ControlPoint. search() finds the one renderer on this machine, the stand-in TV, and puts it in
// the registry (listeners hear remoteDeviceAdded); execute() runs the action on the device at once, on the caller's thread.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.standin.StandInTv;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public void search() {
        registry.addDevice(StandInTv.get());
    }

    /**
     * Cling runs the callback on its executor; here success or failure runs before execute
     * returns.
     */
    public void execute(ActionCallback callback) {
        callback.run();
    }
}
