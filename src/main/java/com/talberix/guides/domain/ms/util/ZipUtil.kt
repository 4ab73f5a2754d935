/*
 * Extracts a zip archive into an output directory and returns true on success, or false after
 * logging any exception. A source path with the android_asset prefix is read from the app assets,
 * and any other path is read from the file system. Each entry name is resolved against outPath and
 * checked by validateFilename before anything is written. Entries already extracted stay on disk
 * when a later one fails.
 */
package com.talberix.guides.domain.ms.util

import app.storage.AppContext
import logging.Logger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object ZipUtil {
    private const val TAG = "ZipUtil"

    // Rejects entry names whose canonical path leaves the intended directory.
    @Throws(IOException::class)
    private fun validateFilename(filename: String, intendedDir: String): String {
        val file = File(filename)
        val canonicalPath = file.canonicalPath
        val iD = File(intendedDir)
        val canonicalID = iD.canonicalPath
        // For outPath "/a/out", the entry "../x" resolves to "/a/x" and throws. Adding the
        // separator stops "/a/outer" from passing as inside "/a/out". The exception is caught in
        // unzip, which then returns false.
        if (canonicalPath != canonicalID &&
            canonicalPath.startsWith(canonicalID + File.separator).not()
        ) {
            throw IllegalStateException("File is outside extraction target directory.")
        }
        return canonicalPath
    }

    fun unzip(srcPath: String, outPath: String) = try {
        mkdirs(File(outPath))
        val inputStream = if (srcPath.startsWith("file:///android_asset/")) {
            AppContext.getContext().assets.open(srcPath.removePrefix("file:///android_asset/"))
        } else {
            val src = File(srcPath)
            FileInputStream(src)
        }
        ZipInputStream(BufferedInputStream(inputStream)).use { zis ->
            val buffer = ByteArray(8 * 1024)

            // The sequence ends when nextEntry returns null.
            generateSequence { zis.nextEntry }.forEach { ze ->
                validateFilename(File(outPath, ze.name).path, outPath).let {
                    val outFile = File(it)
                    if (ze.isDirectory) {
                        mkdirs(outFile)
                    } else {
                        // Parent directories are created here because a file entry may come
                        // without an earlier directory entry for its folder.
                        mkdirs(outFile.parentFile)
                        FileOutputStream(outFile).use { os ->
                            while (true) {
                                val read = zis.read(buffer)
                                if (read == -1) break
                                os.write(buffer, 0, read)
                            }
                        }
                    }
                    zis.closeEntry()
                }
            }
        }
        true
    } catch (e: Exception) {
        Logger.d(TAG, "message", e)
        false
    }

    private fun mkdirs(file: File?) {
        // A file with no parent gives null, and nothing is created for it.
        file ?: return
        if (file.exists().not()) {
            file.mkdirs()
        }
    }
}
