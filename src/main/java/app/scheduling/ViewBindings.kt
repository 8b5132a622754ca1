package app.scheduling

import android.content.Context
import android.content.pm.PackageManager
import helpers.mediaPermission

/** Checks that screens make before they open the device's media. */
object ViewBindings {
    /** Whether the app may read the device's pictures. */
    @JvmStatic
    fun hasMediaPermission(context: Context): Boolean =
        context.checkSelfPermission(mediaPermission) == PackageManager.PERMISSION_GRANTED
}
