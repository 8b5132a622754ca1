package app.utils

import android.view.View
import kotlin.math.roundToInt

/** [dp] in pixels at the density of the screen that shows this view. */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
