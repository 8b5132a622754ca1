package screen

import android.content.Context
import android.content.res.Configuration

/** Screen checks that the comment sheets make before they move the keyboard out of the way. */
object ChipSection {
    /** Whether [context] is shown in landscape; no context counts as portrait. */
    fun isLandscape(context: Context?): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
}
