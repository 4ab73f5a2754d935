package app.fetch

import android.annotation.SuppressLint
import android.net.Uri
import request.Options

/** Fetches an [Uri] for an Android resource given an 'android.resource://<package>/<type>/<name>' URI. */
class ResourceUriAuthorityFetcher : Fetcher {

    @SuppressLint("DiscouragedApi")
    override fun fetch(data: Any, options: Options): Uri? {
        data as Uri

        // Return null if the data is an invalid resource URI.
        if (!(data.scheme == "android.resource" && !data.authority.isNullOrBlank() && data.pathSegments.size == 2)) {
            // Return null to skip using this fetcher.
            return null
        }

        val packageName = data.authority ?: ""
        val packageManager = options.context.packageManager
        // Throws NameNotFoundException when the authority is not an installed package; only
        // malformed URIs return null.
        val packageResources = packageManager.getResourcesForApplication(packageName)

        // Exactly two segments are guaranteed above, so this destructuring always binds type and
        // name.
        val (type, name) = data.pathSegments
        val resId = packageResources.getIdentifier(name, type, packageName)
        // getIdentifier returns 0 for unknown names, which throws IllegalStateException here
        // instead of returning null.
        check(resId != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("android.resource://$packageName/$resId")
    }
}
