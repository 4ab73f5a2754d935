/* Stand-in for the Pangle (CSJ) ad SDK (see CSJSplashAd): the splash ad's mediation side, released with the ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
