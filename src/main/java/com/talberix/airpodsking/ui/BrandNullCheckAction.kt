/*
 * Brand callback singleton whose invoke ignores the given BrandEntity and has no effect.
 */
package com.talberix.airpodsking.ui

import app.data.BrandEntity

/** 品牌回调，无操作 */
internal object BrandNullCheckAction : (BrandEntity) -> Unit {
    override fun invoke(brand: BrandEntity) {
    }
}
