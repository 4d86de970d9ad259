// Stand-in for com.hjq.permissions.OnPermissionCallback (getActivity XXPermissions): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: one of them was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {}
}
