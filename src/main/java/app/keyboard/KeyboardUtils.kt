package app.keyboard

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Helpers on the soft keyboard. */
object KeyboardUtils {
    /** Whether the soft keyboard shows over [activity]'s window. */
    @JvmStatic
    fun isKeyboardOpen(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true
}
