/*
 * Tees an upstream source into a cache: the bytes of each read are copied to the cache sink, and
 * that sink is closed at end of stream. A failed read, or a close where HttpUtil.discard returns
 * false, aborts the cache editor instead. The closed flag makes either outcome happen at most
 * once.
 */
package app.io

import http.HttpUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

/**
 * 缓存写入源
 *
 * 读取上游数据的同时写入缓存；读取失败时放弃缓存条目。
 */
class CacheTeeSource(
    val upstream: BufferedSource,
    val cacheEditor: CacheEntryEditor,
    val cacheSink: BufferedSink
) : Source {
    var closed = false

    @Throws(IOException::class)
    override fun close() {
        if (!closed &&
            !HttpUtil.discard(this, TimeUnit.MILLISECONDS)
        ) {
            closed = true
            cacheEditor.abort()
        }
        upstream.close()
    }

    @Throws(IOException::class)
    override fun read(buffer: Buffer, byteCount: Long): Long {
        val read: Long
        try {
            read = upstream.read(buffer, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                cacheEditor.abort()
            }
            throw e
        }
        if (read == -1L) {
            if (!closed) {
                closed = true
                cacheSink.close()
            }
            return -1
        }
        // The upstream read appended its bytes at the tail, so they start at size minus read: with
        // 10 bytes already held and 5 read, bytes 10 through 14 are copied.
        buffer.copyTo(cacheSink.buffer, buffer.size - read, read)
        cacheSink.emitCompleteSegments()
        return read
    }

    override fun timeout(): Timeout = upstream.timeout()
}
