package app.work.foreground

import android.graphics.Bitmap
import android.net.Uri
import app.images.AvatarImageLoader
import java.io.FileOutputStream

/**
 * Each kind casts the four untyped slots to its own types, so a caller must pass them in the order
 * its branch reads them, or a ClassCastException is thrown.
 */
class WorkForegroundTask(
    val target: Any?,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Kinds 0 to 3 have their own branches; any other value treats target as a three-argument
     * function. Kinds 0, 1 and 3 stand in MergedForegroundTask until their owners compile.
     */
    override fun invoke(): Any? = when (kind) {

        // Saves the XL variant of the image as a JPEG file
        2 -> {
            val loader = target as AvatarImageLoader
            val avatarUrl = value1 as String
            val width = value2 as String
            val height = value3 as String
            val resolved = loader.imageUrlFormatter
                .resolveUrl(AvatarImageLoader.appendImageSize(Uri.parse(avatarUrl), "XL").toString())
            // A null resolved URL or a failed load leaves no file written.
            val prefetchBitmap = resolved?.let { loader.loadBitmap(it) }
            if (prefetchBitmap != null) {
                // The file is keyed by the original URL and the given size, not by the XL URL.
                val cachedImage = loader.cacheFile(avatarUrl, width, height)
                try {
                    val outputStream = FileOutputStream(cachedImage)
                    // Quality 100 is the highest JPEG quality.
                    prefetchBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.close()
                } catch (e: java.lang.Exception) {
                    // Write failures are only logged; the caller gets Unit either way.
                    e.printStackTrace()
                }
            }
            Unit
        }

        else -> {
            (target as (String, Boolean?, Boolean?) -> Any?).invoke(value1 as String, value2 as Boolean?, value3 as Boolean?)
            Unit
        }
    }
}
