/*
 * Compresses an image into a configured output directory, keeping the file's name. It decodes a
 * bitmap sampled to the configured width and height, then re-encodes it with the configured format
 * and quality. The result is written to a new file in that directory, which is returned.
 */
package app.lifecycle2

import id.zelory.compressor.Compressor as CompressorConfig
import imaging.decodeSampledBitmap
import java.io.File
import java.io.FileOutputStream

class ImageCompressor(val compressor: CompressorConfig) {

    fun compress2(imageFile: File): File {

        val imageName = imageFile.name
        val width = compressor.width
        val height = compressor.height
        val format = compressor.format
        val quality = compressor.quality

        val outputPath = run {
            val path: File = compressor.outputDir
            "$path${File.separator}$imageName"
        }

        // The parent folder is created first, since the FileOutputStream below fails if the
        // directory does not exist.
        File(outputPath).parentFile.apply {
            if (!exists()) mkdirs()
        }
        var outputStream: FileOutputStream? = null

        try {
            outputStream = FileOutputStream(outputPath)
            decodeSampledBitmap(
                pathName = imageFile,
                reqWidth = width,
                reqHeight = height
            )
                .compress(format, quality, outputStream)
        } finally {
            // The finally block flushes and closes the stream even when decoding or compressing
            // throws.
            outputStream?.run {
                flush()
                close()
            }
        }

        return File(outputPath)
    }
}
