/*
 * Enable checker that reports guides as enabled for every target, including null.
 */
package com.talberix.guides.domain

import com.talberix.guides.checker.IGuidesEnableChecker

class GuidesEnableChecker : IGuidesEnableChecker {

    override fun isEnabled(target: Any?): Boolean {
        return true
    }

    companion object {
        private const val TAG = "GuidesEnableChecker"
    }

}
