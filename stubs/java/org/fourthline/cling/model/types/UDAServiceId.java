// Stand-in for Cling's UDAServiceId: a service id in the UPnP forum's namespace, e.g. new UDAServiceId("AVTransport").
package org.fourthline.cling.model.types;

public class UDAServiceId extends ServiceId {
    public UDAServiceId(String id) {
        super("upnp-org", id);
    }
}
