// Stands in for the package-private ImageUtil.decodeSampledBitmapFromFile of the Zelory "Compressor" image
// library (id.zelory:compressor 2.1.1, on the class path), which code outside its package cannot call.
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File

/**
 * Decodes [pathName] sampled down by a power of two so that it is no smaller than
 * [reqWidth] x [reqHeight], turned upright according to its EXIF orientation.
 */
fun decodeSampledBitmap(pathName: File, reqWidth: Int, reqHeight: Int): Bitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(pathName.absolutePath, bounds)

    var sampleSize = 1
    if (bounds.outHeight > reqHeight || bounds.outWidth > reqWidth) {
        val halfHeight = bounds.outHeight / 2
        val halfWidth = bounds.outWidth / 2
        while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
            sampleSize *= 2
        }
    }
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    val bitmap = BitmapFactory.decodeFile(pathName.absolutePath, options)
        ?: throw IllegalArgumentException("Cannot decode $pathName")

    val matrix = Matrix()
    when (ExifInterface(pathName.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        else -> return bitmap
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
