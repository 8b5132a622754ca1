// Stands in for the private settings of the Zelory "Compressor" image library (id.zelory:compressor 2.1.1, on the
// class path): its maxWidth, maxHeight, compressFormat, quality and destinationDirectoryPath fields, which its own
// compressToFile reads and code outside the class cannot. Read here from the fields that its setters filled.
package app.lifecycle2

import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import java.io.File

private fun Compressor.setting(name: String): Any? =
    Compressor::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The largest width an output image may have. */
val Compressor.width: Int get() = setting("maxWidth") as Int

/** The largest height an output image may have. */
val Compressor.height: Int get() = setting("maxHeight") as Int

/** The format the output images are written in. */
val Compressor.format: Bitmap.CompressFormat get() = setting("compressFormat") as Bitmap.CompressFormat

/** The compression quality, 0 to 100. */
val Compressor.quality: Int get() = setting("quality") as Int

/** The directory the output images are written to. */
val Compressor.outputDir: File get() = File(setting("destinationDirectoryPath") as String)
