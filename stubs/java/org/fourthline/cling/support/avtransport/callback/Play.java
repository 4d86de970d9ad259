// Stand-in for Cling's Play callback: starts (or resumes) the renderer's media.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Play extends ActionCallback {
    public Play(Service service) {
        this(service, "1");
    }

    public Play(Service service, String speed) {
        super(new ActionInvocation(service.getAction("Play")));
        // InstanceID is a Long here; Cling sends an UnsignedIntegerFourBytes.
        actionInvocation.setInput("InstanceID", 0L);
        actionInvocation.setInput("Speed", speed);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
