package app.keyboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Helpers on the soft keyboard. */
object KeyboardUtils {
    /** Whether the soft keyboard shows over [activity]'s window. */
    @JvmStatic
    fun isKeyboardOpen(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /** Whether the soft keyboard shows over the window of the activity that [context] belongs to. */
    @JvmStatic
    fun isKeyboardOpen(context: Context): Boolean {
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        return current is Activity && isKeyboardOpen(current)
    }
}
