package app.brand

/**
 * 品牌耳机完整信息
 *
 * 由品牌、型号、商品及图片数据聚合而成
 */
data class BrandEarphoneInfo(
    // 品牌信息
    val brandId: Long,
    val brandName: String,
    val brandNameCn: String?,

    // 型号信息
    val modelId: Long,
    val modelName: String,
    val displayName: String,      // 型号显示名称

    // 商品信息
    val productId: Long,
    val colorId: String,
    val colorName: String,        // 颜色名称
    val colorHex: String?,

    // 图片信息
    val primaryImagePath: String,
    val allImagePaths: List<String>,    // 该商品的全部图片路径

    // 其他信息
    val isSingleUnit: Boolean
) {
    /**
     * 获取完整的耳机描述文字
     *
     * 格式：品牌名 + 型号显示名 + 颜色名
     */
    fun describe(): String = "$brandName $displayName $colorName"
}
