package com.talberix.guides.utils

import com.google.gson.Gson
import com.talberix.guides.log.IGuidesErrorHandler
import com.talberix.guides.model.GuidesLocalizationModel
import com.talberix.guides.model.GuidesModel
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import concurrent.BackgroundExecutor
import logging.Logger

/**
 * A utility class for converting JSON strings or files to data models.
 */
object GuidesJsonParser {

    private const val TAG = "GuidesJsonParser"

    var guidesErrorHandler: IGuidesErrorHandler? = null

    /**
     * Converts JSON files from specified paths to guide and localization data models asynchronously.
     *
     * @param guidesJsonPaths The list of file paths for guide JSON files.
     * @param localizationJsonPaths The list of file paths for localization JSON files.
     * @param actions A higher-order function that accepts two lists:
     * the first one with [GuidesModel] objects, and the second one with [GuidesLocalizationModel] objects.
     * Files that could not be parsed yield null entries.
     */
    @JvmStatic
    fun convertJsonFilesToModels(
        guidesJsonPaths: MutableList<String>?,
        localizationJsonPaths: MutableList<String>?,
        actions: (MutableList<GuidesModel?>, MutableList<GuidesLocalizationModel?>) -> Unit,
    ) {
        val guidesModelList = mutableListOf<GuidesModel?>()
        val localizationModelList = mutableListOf<GuidesLocalizationModel?>()
        // The scope is created per call and runs on the main thread, so actions is always invoked
        // on the main thread after parsing finishes.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // All file reads and parsing happen on the shared background executor; the two lists
            // are filled there and only read after withContext returns.
            withContext(BackgroundExecutor.sharedInstance.asCoroutineDispatcher()) {
                // A null path list adds nothing, so the matching list passed to actions is empty
                // rather than null.
                guidesJsonPaths?.forEach { guidesPath ->
                    guidesModelList.add(convertJsonFileToModel(guidesPath, GuidesModel::class.java))
                }
                localizationJsonPaths?.forEach { localizationPath ->
                    localizationModelList.add(convertJsonFileToModel(localizationPath, GuidesLocalizationModel::class.java))
                }
            }
            // Each list keeps the order of its paths, with null where a file failed to parse.
            actions.invoke(guidesModelList, localizationModelList)
        }
    }

    /**
     * Reads the content of a JSON file into a string.
     *
     * @param path The path to the JSON file.
     * @return The file content as a string.
     */
    @JvmStatic
    private fun getJsonString(path: String): String {
        val stringBuilder = StringBuilder()
        try {
            FileReader(path).use { fileReader ->
                BufferedReader(fileReader).use { bufferedReader ->
                    var tempString: String?
                    while (bufferedReader.readLine().also { tempString = it } != null) {
                        // readLine drops line breaks, so lines are joined with no separator; JSON
                        // tolerates this unless a string value spans lines.
                        tempString?.let { stringBuilder.append(it) }
                    }
                }
            }
        } catch (e: IOException) {
            Logger.e(TAG, e.message)
            // On a read error any partial content is discarded, so a failed read yields an empty
            // string for the parser.
            stringBuilder.setLength(0)
        }
        return stringBuilder.toString()
    }

    /**
     * Converts a JSON file into a data model of a specified type.
     *
     * @param jsonFilePath The path to the JSON file.
     * @param modelClass The class of the model to convert to.
     * @return The converted model or null if conversion fails.
     */
    @JvmStatic
    fun <T> convertJsonFileToModel(jsonFilePath: String, modelClass: Class<T>): T? {
        val jsonString = getJsonString(jsonFilePath)
        // An unreadable file becomes an empty string; Gson returns null for empty input rather
        // than throwing, so no error handler call happens in that case.
        return convertJsonStringToModel(jsonString, modelClass)
    }

    /**
     * Converts a JSON string into a data model of a specified type.
     *
     * @param jsonString The JSON string to convert.
     * @param modelClass The class of the model to convert to.
     * @return The converted model or null if conversion fails.
     */
    @JvmStatic
    fun <T> convertJsonStringToModel(jsonString: String, modelClass: Class<T>): T? {
        return try {
            val gson = Gson()
            gson.fromJson(jsonString, modelClass)
        } catch (e: Exception) {
            // The whole input is logged with the error, so large files produce large log lines.
            Logger.e(TAG, "error msg:${e.message} | jsonString: $jsonString")
            // The handler is only notified when Gson throws, not when it returns null.
            guidesErrorHandler?.guideJsonParseError()
            null
        }
    }

}
