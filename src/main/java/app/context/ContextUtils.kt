package app.context

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/** Helpers on the context that a view was made with. */
object ContextUtils {
    /** The activity that [context] belongs to, through its context wrappers; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): AppCompatActivity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) return current
            current = current.baseContext
        }
        return null
    }
}
