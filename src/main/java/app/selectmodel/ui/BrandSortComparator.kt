/*
 * Orders brands by brandName in ascending natural order, through compareValues.
 */
package app.selectmodel.ui

import app.data.BrandEntity

class BrandSortComparator : Comparator<BrandEntity> {
        override fun compare(a: BrandEntity, b: BrandEntity): Int {
            return compareValues(a.brandName, b.brandName)
        }
    }
