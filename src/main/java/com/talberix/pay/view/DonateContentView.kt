/*
 * View whose money getter always throws NullPointerException; its setter ignores values.
 */
package com.talberix.pay.view

import android.widget.LinearLayout

class DonateContentView protected constructor() : LinearLayout(null) {

    var money: String
        get() {
            throw NullPointerException()
        }
        set(value) {}
}
