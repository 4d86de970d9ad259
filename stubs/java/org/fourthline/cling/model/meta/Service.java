// Stand-in for Cling's Service: a service id and the actions it offers, on one device.
package org.fourthline.cling.model.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.types.ServiceId;

public class Service {
    private final ServiceId serviceId;
    private final Map<String, Action> actions = new LinkedHashMap<>();
    Device device;

    /**
     * Actions are built from names alone, without the arguments that Cling's actions declare.
     */
    public Service(ServiceId serviceId, String... actionNames) {
        this.serviceId = serviceId;
        for (String name : actionNames) {
            actions.put(name, new Action(name, this));
        }
    }

    public ServiceId getServiceId() {
        return serviceId;
    }

    public Action getAction(String name) {
        return actions.get(name);
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public String toString() {
        return "(Service) " + serviceId;
    }
}
