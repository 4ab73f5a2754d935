/*
 * Small helpers: opening the web page route through ARouter, two coroutine Symbol markers, a
 * null-aware comparison of string content, gzip compression and decompression of byte arrays, and
 * reading the OAID by reflection through MdidHelper. The file-wide suppression lets it use
 * kotlinx.coroutines' internal Symbol. Only getOaid belongs to IdProvider; the other helpers are
 * independent of each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import identifier.IdProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.internal.Symbol
import oaid.MdidHelper

class CommonUtils : IdProvider {

    companion object {

        /**
         * The URL and title go into the bundle under WEB_URL and WEB_TITLE. The title may be null.
         */
        fun openWebView(title: String?, url: String) {
            ARouter.getInstance().build("/core/ui/webview").with(Bundle().apply {
                putString("WEB_URL", url)
                putString("WEB_TITLE", title)
            }).navigation()
        }

        /**
         * Symbols are marker objects compared by identity, not by content.
         */
        internal val REMOVED_TASK = Symbol("REMOVED_TASK")
        internal val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")

        /**
         * The same reference, including both null, is equal. A single null is not. Different
         * lengths are not. A String is compared with ==, and any other CharSequence char by char:
         * "ab" against StringBuilder("ab") walks both chars and returns true.
         */
        fun String?.contentEquals(other: CharSequence?): Boolean {
            if (this === other) return true
            if (this == null || other == null) return false
            if (this.length != other.length) return false
            if (other is String) return this == other
            var index = 0
            val len = this.length
            while (index < len) {
                if (this[index] != other[index]) {
                    return false
                }
                index++
            }
            return true
        }
    }

    /**
     * gzip 压缩
     */
    @Throws(IOException::class)
    fun gzipCompress(primStr: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        val byteArrayOutputStream: OutputStream = GZIPOutputStream(out)
        byteArrayOutputStream.write(primStr)
        (byteArrayOutputStream as GZIPOutputStream).finish()
        byteArrayOutputStream.close()
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
        // data.
        return out.use {
            it.toByteArray()
        }
    }

    /**
     * gzip 解压缩
     */
    @Throws(IOException::class)
    fun gzipDecompress(byteArray: ByteArray): ByteArray {
        val inStream = ByteArrayInputStream(byteArray)
        val byteArrayInputStream: InputStream = GZIPInputStream(inStream)
        // Data is read in 1024-byte chunks until read returns -1. Input without a valid gzip
        // header already throws IOException when the GZIPInputStream is built.
        val buffered = ByteArray(1024)
        val out = ByteArrayOutputStream()
        var len: Int
        while (byteArrayInputStream.read(buffered, 0, buffered.size).also { len = it } != -1) {
            out.write(buffered, 0, len)
        }
        out.use {
            out.flush()
            it.close()
        }
        byteArrayInputStream.close()
        inStream.close()
        // toByteArray still works after close, because closing a ByteArrayOutputStream has no
        // effect.
        return out.toByteArray()
    }

    override fun getOaid(context: Context): String? {
        // Null is returned while MdidHelper's class or instance is not loaded.
        if (MdidHelper.helperClass == null || MdidHelper.helperInstance == null) {
            return null
        }
        var result: String? = null
        if (MdidHelper.helperInstance != null && MdidHelper.oaidMethod != null) {
            try {
                // The context is passed as the only argument. An exception is logged and gives
                // null, and a null result also stays null.
                val invoke = MdidHelper.oaidMethod!!.invoke(MdidHelper.helperInstance, *arrayOf<Any>(context)) as String?
                if (invoke != null) {
                    result = invoke
                }
            } catch (e: Exception) {
                Log.e("IdentifierManager", "invoke exception!", e)
            }
        }
        return result
    }
}
