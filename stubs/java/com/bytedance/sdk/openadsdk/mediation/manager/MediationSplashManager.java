// Stand-in for the CSJ ad SDK's MediationSplashManager: releases a splash ad's mediation resources.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
