/*
 * Describes a parameterless request to the study_plan/getPlanImageList endpoint path.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ListenPlanImageListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "study_plan/getPlanImageList";
    }
}
