// Stand-in for Cling's GetMute callback: reads whether the renderer is muted.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetMute extends ActionCallback {
    public GetMute(Service service) {
        super(new ActionInvocation(service.getAction("GetMute")));
        // InstanceID is a plain Long here; Cling sends an UnsignedIntegerFourBytes.
        actionInvocation.setInput("InstanceID", 0L);
        actionInvocation.setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation inv) {
        received(inv, (Boolean) inv.getOutput("CurrentMute"));
    }

    public abstract void received(ActionInvocation actionInvocation, boolean currentMute);
}
