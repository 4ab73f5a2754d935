/*
 * Turns an image Uri into a memory-cache key; Uris that are not resource Uris use their string
 * form unchanged.
 */
package app.image

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import u.ImageTarget

/**
 * Includes dark mode modifiers in the memory key for `android.resource` Uris.
 */
class UriCacheKeyResolver : CacheKeyResolver {
    override fun cacheKey(data: Any, target: ImageTarget): String {
        val uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Example: night mode masks to UI_MODE_NIGHT_YES (32), so the key ends in "-32"; day
            // mode gives "-16".
            uri.toString() + '-' + (target.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
