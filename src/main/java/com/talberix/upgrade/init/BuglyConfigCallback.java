package com.talberix.upgrade.init;

/**
 * Bugly配置回调接口
 */
public interface BuglyConfigCallback {
    /**
     * 更新配置
     */
    void updateBuglyBetaConfig();
}
