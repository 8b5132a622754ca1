package app.imagecache

import android.net.Uri
import imageconfig.ResourceConfigHolder
import imageoptions.ContextHolder

class UriCacheKeyer : CacheKeyer {
    override fun key(source: Any, holder: ContextHolder): String {
        // Only Uri sources are accepted; any other type throws ClassCastException here.
        val uri = source as Uri
        if (uri.scheme == "android.resource") {
            val configuration = holder.context.resources.configuration
            val configs = ResourceConfigHolder.configs
            // Resource URIs are keyed per night mode, since the resource may differ between themes
            return uri.toString() + "-" + (configuration.uiMode and 0x30)
        }

        // Non-resource URIs get one key regardless of theme, so the same entry is reused across
        // night modes.
        return uri.toString()
    }
}
