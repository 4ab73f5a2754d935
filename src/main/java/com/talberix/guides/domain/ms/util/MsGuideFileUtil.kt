/*
 * Builds paths under the app's private files directory: a "guides" directory, a "guidesJson"
 * directory inside it, and one subdirectory per name inside that. Each directory getter calls the
 * one above it and creates any missing directories before returning the path. The object also
 * makes timestamped zip paths, deletes a directory's contents recursively, and builds asset URIs.
 */
package com.talberix.guides.domain.ms.util

import android.content.Context
import java.io.File
import java.io.FileFilter

object MsGuideFileUtil {
    private const val GUIDES_DIRECTORY = "guides"
    private const val GUIDES_JSON_DIRECTORY = "guidesJson"
    private const val ZIP_FILE_EXTENSION = ".zip"

    fun getGuidesDirectory(context: Context): String {
        val guidesDirectoryPath =
            context.filesDir.absolutePath + File.separator + GUIDES_DIRECTORY
        File(guidesDirectoryPath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        return guidesDirectoryPath
    }

    fun getZipFilePath(context: Context): String {
        // The name comes from the current time in milliseconds, so two calls in the same
        // millisecond return the same path. Only the directory is created here, not the file.
        return "${getGuidesDirectory(context)}${File.separator}${System.currentTimeMillis()}$ZIP_FILE_EXTENSION"
    }

    fun getGuidesJsonDirectory(context: Context): String {
        val guidesJsonDirectoryPath =
            getGuidesDirectory(context) + File.separator + GUIDES_JSON_DIRECTORY
        File(guidesJsonDirectoryPath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        return guidesJsonDirectoryPath
    }

    fun getUnzipDirectory(context: Context, name: String): String {
        val unzipDirectoryPath =
            getGuidesJsonDirectory(context) + File.separator + name
        File(unzipDirectoryPath).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        return unzipDirectoryPath
    }

    /**
     * Only files are deleted, so subdirectories stay in place but are emptied. The filter is also
     * applied to directories, so a rejected directory is skipped whole. A null, missing or
     * non-directory argument returns false, and an empty directory returns true.
     */
    fun deleteFilesInDir(dir: File?, filter: FileFilter = FileFilter { true }): Boolean {
        if (dir == null || !dir.exists() || !dir.isDirectory) {
            return false
        }
        val files = dir.listFiles()
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                if (!filter.accept(file)) {
                    continue
                }
                if (file.isFile) {
                    // The first failed deletion stops the walk and returns false, leaving the
                    // remaining files untouched.
                    if (file.delete().not()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (deleteFilesInDir(file, filter).not()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun getLocalAssetPath(name: String): String {
        // ZipUtil.unzip removes this same prefix to open the file through the asset manager.
        return "file:///android_asset/$name"
    }
}
