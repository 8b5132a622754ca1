// Stands in for id.zelory.compressor.Compressor (the Zelory "Compressor" image library, 2.x), which
// no registry the build uses serves: the settings an image is compressed with.
package id.zelory.compressor

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class Compressor(context: Context) {
    /** Largest width in pixels the decoded image is sampled down towards. */
    var width: Int = 612
        private set

    /** Largest height in pixels the decoded image is sampled down towards. */
    var height: Int = 816
        private set

    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        private set

    /** Compression quality, 0 to 100. */
    var quality: Int = 80
        private set

    /** Where the compressed copies are written: "images" in the app's cache directory. */
    var outputDir: File = File(context.cacheDir, "images")
        private set

    fun setMaxWidth(maxWidth: Int): Compressor = apply { width = maxWidth }

    fun setMaxHeight(maxHeight: Int): Compressor = apply { height = maxHeight }

    fun setCompressFormat(compressFormat: Bitmap.CompressFormat): Compressor = apply { format = compressFormat }

    fun setQuality(quality: Int): Compressor = apply { this.quality = quality }

    fun setDestinationDirectoryPath(path: String): Compressor = apply { outputDir = File(path) }
}
