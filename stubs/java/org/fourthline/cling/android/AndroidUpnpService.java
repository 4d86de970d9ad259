// Stand-in for Cling's (org.fourthline.cling) AndroidUpnpService: what a bound AndroidUpnpServiceImpl hands out.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
