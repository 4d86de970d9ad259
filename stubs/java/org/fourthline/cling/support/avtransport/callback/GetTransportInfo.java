// Stand-in for Cling's GetTransportInfo callback: reads the renderer's transport state into a TransportInfo.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

public abstract class GetTransportInfo extends ActionCallback {
    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetTransportInfo")));
        actionInvocation.setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation inv) {
        // An unknown state name makes valueOf throw here; Cling's TransportInfo maps it to CUSTOM.
        received(inv, new TransportInfo(TransportState.valueOf((String) inv.getOutput("CurrentTransportState")),
                (String) inv.getOutput("CurrentSpeed")));
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
