package app.fetch

import android.net.Uri
import request.Options

/** Fetches an [Uri] from a [String]. */
class StringUriFetcher : Fetcher {

    /**
     * Never returns null for a String; callers must reject unsuitable URIs further on.
     */
    override fun fetch(data: Any, options: Options): Uri? {
        data as String
        return Uri.parse(data)
    }
}
