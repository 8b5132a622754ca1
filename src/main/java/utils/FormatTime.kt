package utils

import android.content.res.Resources
import app.lifecycle2.DimensionUtils

/** How long ago [timestamp] (epoch milliseconds) was, as the timeline headers show it. */
fun formatTime(timestamp: Long, resources: Resources): String = DimensionUtils.formatTimeAgo(timestamp, resources)
