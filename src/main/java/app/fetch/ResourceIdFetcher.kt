package app.fetch

import android.content.res.Resources
import android.net.Uri
import request.Options

/** Fetches an [Uri] for an Android resource given an [Int]. */
class ResourceIdFetcher : Fetcher {

    /**
     * Any valid ID in this app's resources yields an android.resource URI.
     */
    override fun fetch(data: Any, options: Options): Uri? {
        data as Int
        val context = options.context

        val name = try {
            context.resources.getResourceEntryName(data)
        } catch (e: Resources.NotFoundException) {
            // Return null if the data is an invalid resource ID.
            return null
        }
        // Return null to skip using this fetcher.
        if (name == null) return null
        val packageName = context.packageName

        // The URI carries the numeric ID, not the entry name, so it resolves only against this
        // app's package.
        return Uri.parse("android.resource://$packageName/$data")
    }
}
