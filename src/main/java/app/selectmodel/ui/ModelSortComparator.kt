/*
 * Orders earphone models by modelName ascending. loadBrandModels uses it to sort each brand's
 * models before publishing them.
 */
package app.selectmodel.ui

import app.data.EarphoneModelEntity

class ModelSortComparator : Comparator<EarphoneModelEntity> {
        override fun compare(a: EarphoneModelEntity, b: EarphoneModelEntity): Int {
            return compareValues(a.modelName, b.modelName)
        }
    }
