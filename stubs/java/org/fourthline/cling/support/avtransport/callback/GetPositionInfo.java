// Stand-in for Cling's GetPositionInfo callback: reads the renderer's position into a PositionInfo.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetPositionInfo")));
        // InstanceID is a plain Long 0 here; Cling sends an UnsignedIntegerFourBytes.
        actionInvocation.setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation inv) {
        received(inv, new PositionInfo(((Number) inv.getOutput("Track")).longValue(),
                (String) inv.getOutput("TrackDuration"), (String) inv.getOutput("TrackMetaData"),
                (String) inv.getOutput("TrackURI"), (String) inv.getOutput("RelTime"), (String) inv.getOutput("AbsTime")));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
