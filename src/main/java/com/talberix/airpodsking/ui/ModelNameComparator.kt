/*
 * Orders earphone models ascending by modelName through compareValues natural ordering.
 */
package com.talberix.airpodsking.ui

import app.data.EarphoneModelEntity

/**
 * 自定义比较器：按型号名称A-Z排序
 */
class ModelNameComparator : Comparator<EarphoneModelEntity> {

    override fun compare(a: EarphoneModelEntity, b: EarphoneModelEntity): Int {
        return compareValues(a.modelName, b.modelName)
    }
}
