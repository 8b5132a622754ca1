package app.util

import android.net.Uri
import java.net.URI

/** Converts the shared files' java.net.URIs for the content resolver. */
class UriHelper {
    fun toAndroidUri(uri: URI): Uri = Uri.parse(uri.toString())
}

/** The last path segment of the URI: the name a shared file is uploaded under. */
fun URI.fileName(): String = (path ?: schemeSpecificPart).substringAfterLast('/')
