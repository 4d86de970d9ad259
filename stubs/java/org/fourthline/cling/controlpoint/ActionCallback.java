// Stand-in for Cling's ActionCallback: sends its invocation to the device that owns the action's service and
// reports success(...) or failure(...). Only the stand-in TV answers; any other device gives no response.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.standin.StandInTv;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    @Override
    public void run() {
        ActionInvocation inv = actionInvocation;
        Object device = inv.getAction() == null ? null : inv.getAction().getService().getDevice();
        if (!(device instanceof StandInTv)) {
            inv.setFailure(new ActionException(inv.getAction() == null ? 401 : 0,
                    inv.getAction() == null ? "Invalid Action" : "No response from device"));
            // Cling puts "Error: " before every default failure message, but this path passes the
            // bare message with a null response.
            failure(inv, null, inv.getFailure().getMessage());
            return;
        }
        ((StandInTv) device).invoke(inv);
        if (inv.getFailure() == null) {
            success(inv);
        } else {
            failure(inv, new UpnpResponse(500, "Internal Server Error"), "Error: " + inv.getFailure().getMessage());
        }
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public String toString() {
        return "(ActionCallback) " + actionInvocation;
    }
}
