/*
 * Approves every object passed in, so this enable check never turns anything off.
 */
package com.talberix.guides.domain;

import com.talberix.guides.checker.IGuidesEnableChecker;

public final class GuidesSwitchChecker implements IGuidesEnableChecker {

    @Override
    public boolean isEnabled(Object object) {
        return true;
    }
}
