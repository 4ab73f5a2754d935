package preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * 预览计数工具类,用于统计便于预览的属性值数量
 *
 */
object PreviewCounter {

    /**
     * 统计PreviewParameterProvider中的属性值数量(Count)
     *
     * @param provider 参数提供者组件
     * @return 属性值的数量
     */
    @JvmStatic
    fun count(provider: PreviewParameterProvider<*>): Int {
        // Same result as countValues; both stay callable from Java through JvmStatic.
        return countValues(provider)
    }

    /**
     * 统计属性值的数量(Count)
     *
     * @param provider 提供可预览参数实例序列的参数提供者
     * @return 由该序列提供的可预览参数实例的数量
     */
    @JvmStatic
    fun countValues(provider: PreviewParameterProvider<*>): Int {
        val seq = provider.values
        // Counting walks the whole sequence, so a provider with an infinite sequence never
        // returns; an empty sequence gives 0.
        return seq.count()
    }

}
