/*
 * Prepares guide JSON files in the background and hands their paths to a callback. initialize
 * returns at once and runs a coroutine on the IO dispatcher. The coroutine tries to download the
 * zip and falls back to the local asset path. It then unzips unless that same local asset is
 * already recorded as unzipped, scans the JSON directory and calls actions on the given
 * dispatcher. The stored zipPath marks a pending unzip: it is set when unzipping fails and cleared
 * when it succeeds.
 */
package com.talberix.guides.domain.ms

import android.content.Context
import androidx.annotation.WorkerThread
import com.talberix.guides.GuidesPreference
import com.talberix.guides.domain.GuideSpUtil
import com.talberix.guides.domain.ms.util.MsGuideFileUtil
import com.talberix.guides.domain.ms.util.ZipUtil
import com.umeng.commonsdk.statistics.common.MLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File

object MsGuideManager {
    private const val GUIDES_PREFIX = "guides_"
    private const val LOCALIZATION_PREFIX = "localization_"
    private const val JSON_EXTENSION = "json"

    /**
     * Walks subdirectories depth-first; a .json file goes to the first list if its name starts
     * with guides_, to the second if it starts with localization_, and is otherwise ignored. A
     * null listFiles result adds nothing.
     */
    @WorkerThread
    private fun getGuidesJsonPaths(
        dir: File,
        version: String?,
        guideJsonFilePaths: MutableList<String>,
        localizationJsonFilePaths: MutableList<String>
    ) {
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                getGuidesJsonPaths(file, version, guideJsonFilePaths, localizationJsonFilePaths)
            } else {
                if (file.extension == JSON_EXTENSION) {
                    if (file.name.startsWith(GUIDES_PREFIX)) {
                        guideJsonFilePaths.add(file.absolutePath)
                    } else if (file.name.startsWith(LOCALIZATION_PREFIX)) {
                        localizationJsonFilePaths.add(file.absolutePath)
                    }
                }
            }
        }
    }

    /**
     * The target directory is named after the zip without its last extension, so
     * "/x/guides_v2.zip" unzips into a "guides_v2" directory. On success the guides directory is
     * pruned with a filter that is false only for that new directory.
     */
    @WorkerThread
    private fun unzipFile(context: Context, zipPath: String?, preference: MsGuidePreference?) {
        if (zipPath == null) {
            return
        }
        val unzipDirectory =
            MsGuideFileUtil.getUnzipDirectory(context, File(zipPath).name.substringBeforeLast("."))
        val result = ZipUtil.unzip(zipPath, unzipDirectory)
        if (result) {
            val guidesDirectory =
                File(MsGuideFileUtil.getGuidesDirectory(context))
            MsGuideFileUtil.deleteFilesInDir(guidesDirectory) {
                it.absolutePath != unzipDirectory
            }
            preference?.zipPath = null
        } else {
            preference?.zipPath = zipPath
        }
    }

    /**
     * Creates the preference if needed so it can run before initialize; afterwards the next
     * request is sent without the header.
     */
    fun clearGuidesHeader(context: Context) {
        if (MsGuidePreference.instance == null) {
            MsGuidePreference.init(context)
        }
        MsGuidePreference.instance?.guidesHeader = null
    }

    fun initialize(
        context: Context,
        version: String,
        guidesAssetUrl: String?,
        localAssetFilePath: String?,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        actions: (List<String>, List<String>) -> Unit
    ) {
        CoroutineScope(ioDispatcher).launch {
            // Init MsGuidePreference
            MsGuidePreference.init(context)

            // Download rc guides file
            var zipPath: String? = MsGuideFileUtil.getZipFilePath(context)
            val preference = MsGuidePreference.instance
            // fetch runs only for a non-empty URL; no URL, a failed download or a 304 all switch
            // to the local asset path.
            if (guidesAssetUrl.isNullOrEmpty() || !MsGuideFetcher().fetch(guidesAssetUrl, version, zipPath!!)) {
                // Use local asset data
                preference?.zipPath = localAssetFilePath
                zipPath = preference?.zipPath
            }
            // The unzip is skipped only for the local asset already recorded under the same path;
            // a downloaded zip is always unzipped.
            if (zipPath == localAssetFilePath &&
                GuideSpUtil.isAlreadyUnzipGuideFile &&
                GuideSpUtil.unzipGuideFile == zipPath
            ) {
                MLog.i("GuideManager", "local file already unzip")
            } else {
                Logger.info("GuideManager", "unzipFile: $zipPath")
                GuidesPreference.instance.clear()
                unzipFile(context, zipPath, preference)
                // null here means unzipFile succeeded, so the path is recorded to skip
                // re-unzipping that local asset next time.
                if (preference?.zipPath == null) {
                    GuideSpUtil.isAlreadyUnzipGuideFile = true
                    GuideSpUtil.unzipGuideFile = zipPath
                }
            }

            // Get json file NO matter the file version
            val guidesJsonPaths = mutableListOf<String>()
            val localizationJsonPaths = mutableListOf<String>()
            // The scan runs even if unzipping failed, so the lists then hold whatever the
            // directory already contains.
            val jsonDirectory = MsGuideFileUtil.getGuidesJsonDirectory(context)
            getGuidesJsonPaths(
                File(jsonDirectory),
                version,
                guidesJsonPaths,
                localizationJsonPaths
            )

            // Process callback data and return to main thread
            withContext(dispatcher) {
                // This runs on dispatcher, Main by default, after both lists are complete.
                actions.invoke(guidesJsonPaths, localizationJsonPaths)
            }
        }
    }
}
