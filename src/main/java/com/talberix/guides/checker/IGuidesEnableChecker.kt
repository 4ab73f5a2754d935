/*
 * Contract for deciding whether guides are enabled, optionally for a given target.
 */
package com.talberix.guides.checker

interface IGuidesEnableChecker {
    fun isEnabled(target: Any? = null): Boolean
}
