/*
 * Converts raw image request data into the forms a loader consumes, such as byte arrays to
 * buffers, file URIs to File objects, resource ids and named resource URIs to numeric
 * android.resource URIs, and strings to Uri. The kind fixed per instance picks one mapping. map
 * casts without checking, so a mismatched input type throws ClassCastException. Some mappings
 * return null to signal that the input does not apply.
 */
package app.imagesource

import android.content.Context
import android.content.res.Resources.NotFoundException
import android.net.Uri
import com.google.android.gms.internal.measurement.c2_2
import imagerequest.ContextHolder
import imageutil.ResourceConfigHolder
import network.ChannelRepository2
import java.io.File
import java.nio.ByteBuffer

/** Maps request data to the form the loader works with; [kind] selects which mapping [map] applies. */
class UriMapper(val kind: Int) {

    fun map(data: Any?, contextHolder: ContextHolder): Any? =
        when (kind) {
            // wrap shares the array instead of copying it, so later writes to the array show
            // through the buffer.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> (data as Uri).toFile()
            2 -> (data as ChannelRepository2).url
            3 -> (data as Number).toInt().resourceIdToUri(contextHolder.context)
            4 -> (data as Uri).resolveResourceName(contextHolder)
            else -> Uri.parse(data as String)
        }

    private fun Uri.toFile(): File? {
        if (ResourceConfigHolder.isAssetUri(this)) return null
        val scheme = this.scheme
        if (scheme != null && scheme != "file") return null
        if (!(path ?: "").startsWith('/') || pathSegments.firstOrNull() == null) return null
        // Without a scheme the whole input is taken as a literal path on disk
        return if (this.scheme == "file") path?.let { File(it) } else File(toString())
    }

    private fun Int.resourceIdToUri(context: Context): Uri? {
        val resources = context.resources
        try {
            resources.getResourceEntryName(this) ?: return null

            return Uri.parse("$ANDROID_RESOURCE://${context.packageName}/$this")
        } catch (e: NotFoundException) {
            return null
        }
    }

    private fun Uri.resolveResourceName(contextHolder: ContextHolder): Uri? {
        // Only android.resource URIs with a non-blank authority and exactly two path segments,
        // type then name, are resolved.
        if (this.scheme != ANDROID_RESOURCE) return null
        val authority = this.authority
        if (authority.isNullOrBlank()) return null
        if (this.pathSegments.size != 2) return null

        val name = this.authority ?: ""
        // getResourcesForApplication throws NameNotFoundException if no package matches the
        // authority, and it is not caught here.
        val resources = contextHolder.context.packageManager.getResourcesForApplication(name)
        val id = resources.getIdentifier(this.pathSegments[1], this.pathSegments[0], name)
        // getIdentifier returns 0 for an unknown type or name, so check turns that into an
        // IllegalStateException.
        check(id != 0) { c2_2.h(this, "Invalid android.resource URI: ") }
        return Uri.parse("$ANDROID_RESOURCE://$name/$id")
    }
}

/**
 * This scheme is used both to match incoming URIs and to build the numeric ones returned.
 */
private const val ANDROID_RESOURCE = "android.resource"
