package strings

import android.content.Context

/** Reads the app's strings from a context's resources. */
class AndroidStringProvider(private val context: Context) {
    fun getString(resId: Int): String = context.getString(resId)
}
