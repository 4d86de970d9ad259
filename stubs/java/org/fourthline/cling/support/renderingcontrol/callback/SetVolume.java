// Stand-in for Cling's SetVolume callback: sets the renderer's master volume (0-100).
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {
    public SetVolume(Service service, long newVolume) {
        super(new ActionInvocation(service.getAction("SetVolume")));
        actionInvocation.setInput("InstanceID", 0L);
        actionInvocation.setInput("Channel", "Master");
        // Cling wraps DesiredVolume in UnsignedIntegerTwoBytes; here a raw long goes unchecked.
        actionInvocation.setInput("DesiredVolume", newVolume);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
