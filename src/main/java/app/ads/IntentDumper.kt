package app.ads

import android.content.Intent

/**
 * Intent调试工具
 *
 * 将Intent中的Bundle数据转换为字符串
 */
object IntentDumper {

    /**
     * 将Intent的Bundle转换为可读字符串
     *
     * @param intent 需要转换的Intent
     * @return Bundle的字符串表示,格式为 "Bundle: {[ key : key1 , value : value1 ][ key : key2 , value : value2 ]}"
     */
    fun bundleToString(intent: Intent?): String {
        // A null intent or one with no extras gives an empty string, not "Bundle: {}".
        val pairBundle = intent?.extras
        val stringBuffer = StringBuffer()
        if (pairBundle != null) {
            stringBuffer.append("Bundle: {")
            val iterable = pairBundle.keySet()
            for (str in iterable) {
                // Entries follow keySet order; a null value is printed as "null" by string
                // concatenation.
                stringBuffer.append(
                    "[" + " key : " + str + " , value : " + pairBundle.get(str) + " ]"
                )
            }
            stringBuffer.append("}")
        }
        return stringBuffer.toString()
    }

}
