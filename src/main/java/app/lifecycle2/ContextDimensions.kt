package app.lifecycle2

import android.content.Context

/** [dp] in pixels at this context's density. */
fun Context.dpToPx(dp: Int): Int = DimensionUtils.dpToPx(this, dp)
