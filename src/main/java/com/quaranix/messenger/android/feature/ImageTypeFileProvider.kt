/*
 * Serves files like a plain FileProvider, but corrects the MIME type when the base class reports
 * only application/octet-stream. In that case it opens the file read-only and lets Glide's header
 * parser inspect the leading bytes. JPEG, GIF, PNG and WEBP results, with or without alpha, are
 * mapped to MIME types through the platform extension table. Any other result, a file that cannot
 * be opened, or an exception falls back to the base class answer.
 */
package com.quaranix.messenger.android.feature

import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser

import java.io.FileInputStream

class ImageTypeFileProvider : FileProvider() {

    private val imageTypeParser = DefaultImageHeaderParser()

    override fun getType(uri: Uri): String? {
        val originalType = super.getType(uri)

        // TextUtils.equals accepts null, so a null type from the base class is not octet-stream
        // and is returned as it is.
        if (!TextUtils.equals(originalType, "application/octet-stream")) {
            return originalType
        }

        // Generic binary content: read the image header to find the real type
        try {
            // A null descriptor skips the block and the method ends with originalType. The return
            // inside the lambdas still closes the stream and the descriptor through use.
            openFile(uri, "r")?.use { parcelFileDescriptor ->
                FileInputStream(parcelFileDescriptor.fileDescriptor).use { inputStreamByteBuffer ->
                    val imageType = imageTypeParser.getType(inputStreamByteBuffer)
                    // For example, a file without an extension whose header parses as PNG_A is
                    // reported as the type the table gives for "png", rather than octet-stream.
                    // The table lookup can itself yield null.
                    return when (imageType) {
                        ImageType.JPEG -> MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension("jpg")

                        ImageType.GIF -> MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension("gif")

                        ImageType.PNG,
                        ImageType.PNG_A -> MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension("png")

                        ImageType.WEBP,
                        ImageType.WEBP_A -> MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension("webp")

                        else -> originalType
                    }
                }
            }
        } catch (e: Exception) {
            // Read and parse failures are only printed. The caller still receives the base type.
            e.printStackTrace()
        }

        return originalType
    }

}
