package device

import android.content.Context

/** Device classes that the screens lay out for. */
object Defaults {
    /** Whether [context]'s screen is a tablet's: at least 600dp on its shortest side. */
    fun isLargeScreen(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600
}
