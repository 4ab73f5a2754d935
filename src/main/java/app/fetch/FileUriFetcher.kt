package app.fetch

import android.net.Uri
import request.Options
import java.io.File

/** Fetches the [File] that backs a local file URI. */
class FileUriFetcher : Fetcher {

    override fun fetch(data: Any, options: Options): File? {
        // Callers must pass a Uri; any other type throws ClassCastException rather than returning
        // null.
        data as Uri

        val isAndroidAsset = data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset"

        // Return null if the URI doesn't correspond to a valid local file.
        if (isAndroidAsset ||
            !(data.scheme.let { it == null || it == "file" } &&
                (data.path ?: "").contains('/') && data.pathSegments.firstOrNull() != null)
            // Return null to skip using this fetcher.
        ) return null

        // A path with no scheme becomes a File from the raw URI string.
        if (data.scheme != "file") return File(data.toString())
        return data.path?.let(::File)
    }
}
