package app.sync

import android.webkit.MimeTypeMap
import java.util.Locale

class MimeTypes {

    private val mimeTypeMap = MimeTypeMap.getSingleton()

    private val customMimeTypes = mapOf(
        "m4a" to "audio/x-m4a"
    )

    private val fallbackMimeTypes = mapOf(
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "jpe" to "image/jpeg",
        "png" to "image/png",
        "bmp" to "image/bmp",
        "gif" to "image/gif",
        "svg" to "image/svg+xml",
        "svgz" to "image/svg+xml",
        "tiff" to "image/tiff",
        "tif" to "image/tiff",
        "psd" to "image/vnd.adobe.photoshop",
        "webp" to "image/webp",

        "mp3" to "audio/mpeg",
        "ogg" to "audio/ogg",
        "wav" to "audio/x-wav",
        "weba" to "audio/webm",

        "avi" to "video/x-msvideo",
        "mp4" to "video/mp4",
        "mpg" to "video/mpeg",
        "mpeg" to "video/mpeg",

        "pdf" to "application/pdf",
        "xml" to "application/xml",

        "html" to "text/html",
        "htm" to "text/html",
        "csv" to "text/csv",
        "css" to "text/css",
    )
    /**
     * Returns null only for a null input; an unknown type gives "bin" rather than null.
     */
    fun getExtensionForMimeType(mimeType: String?): String? {
        if (mimeType == null) return null

        // Try Android's MimeTypeMap first
        val fromMimeTypeMap = mimeTypeMap.getExtensionFromMimeType(mimeType)
        if (fromMimeTypeMap != null) return fromMimeTypeMap

        // Fallback to our custom mapping
        // Reverse the lookup (mime type to extension)
        fallbackMimeTypes.entries.find { it.value == mimeType }?.key?.let { return it }

        return "bin"

    }

    /**
     * The extension is whatever follows the last dot; "a.tar.GZ" gives "gz", and a path without a
     * dot gives an empty extension and ends at "application/octet-stream".
     */
    fun getMimeTypeForFile(filePath: String): String {
        val extension = filePath
            .substringAfterLast('.', "")
            .lowercase(Locale.US)

        // Check custom mime types
        customMimeTypes[extension]?.let { return it }

        // Fallback to Android's mime type map
        val extensionWithoutDot = filePath.substringAfterLast('.', "").lowercase(Locale.US)
        // This lookup uses the lower-case extension, like the two map lookups.
        mimeTypeMap.getMimeTypeFromExtension(extensionWithoutDot)?.let { return it }

        // Final fallback
        val extensionWithoutDot1 = filePath.substringAfterLast('.', "")
        return fallbackMimeTypes[extensionWithoutDot1.lowercase(Locale.US)]
            ?: "application/octet-stream"
    }

    // The names under which the workers, the upload code and the screens call the two lookups.
    fun guessExtension(mimeType: String?): String? = getExtensionForMimeType(mimeType)
    fun extensionFromMimeType(mimeType: String?): String? = getExtensionForMimeType(mimeType)
    fun guessMimeType(fileName: String): String = getMimeTypeForFile(fileName)
    fun mimeTypeFromFileName(fileName: String): String = getMimeTypeForFile(fileName)
    fun guess(url: String): String = getMimeTypeForFile(url)
}
