package app.lifecycle2

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Conversions from density-independent pixels to screen pixels, with the display density of the
 * system (or of the given context).
 */
object DimensionUtils {

    /** [dp] in pixels at the system display density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [dp] in pixels at the display density of [context]. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
