// Stand-in for Cling's GetVolume callback: reads the renderer's master volume.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {
    public GetVolume(Service service) {
        super(new ActionInvocation(service.getAction("GetVolume")));
        // InstanceID is a plain Long here; Cling sends an UnsignedIntegerFourBytes.
        actionInvocation.setInput("InstanceID", 0L);
        actionInvocation.setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation inv) {
        received(inv, ((Number) inv.getOutput("CurrentVolume")).intValue());
    }

    public abstract void received(ActionInvocation actionInvocation, int currentVolume);
}
