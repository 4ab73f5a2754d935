package com.alibaba.android.arouter.launcher;

/**
 * Stand-in for ARouter's build plugin (arouter-register), which registers the generated route
 * groups during init. Here the application adds them after init, so ARouter's after-init step
 * (finding its interceptor service) runs again once they are in.
 */
public final class ArouterRegister {
    private ArouterRegister() {
    }

    public static void afterGroupsAdded() {
        _ARouter.afterInit();
    }
}
