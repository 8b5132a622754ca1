package app.util

import android.content.Context

/** Hilt's fragment getContext() flag, read by the injected fragment bases. */
object ContextUtils {
    /**
     * Whether getContext() keeps answering after the fragment is detached (Hilt's
     * DisableFragmentGetContextFix). The app binds no such flag, so Hilt's fix stays on: false.
     */
    @JvmStatic
    fun isHiltContext(context: Context?): Boolean = false
}
