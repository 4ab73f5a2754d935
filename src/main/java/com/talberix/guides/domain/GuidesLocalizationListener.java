/*
 * Supplies a fixed locale code, returning "cn" on every call regardless of any state.
 */
package com.talberix.guides.domain;

import com.talberix.guides.localization.IGuidesLocalizationListener;

public final class GuidesLocalizationListener implements IGuidesLocalizationListener {

    @Override
    public String getCurrentLocale() {
        return "cn";
    }
}
