package utils

import app.lifecycle2.DimensionUtils

/** [dp] in pixels at the system display density. */
fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)
