/*
 * Enable check that reports every owner, including null, as enabled.
 */
package com.talberix.guides.checker;

public final class DefaultGuidesEnableChecker implements IGuidesEnableChecker {
    @Override
    public boolean isEnabled(Object owner) {
        return true;
    }
}
