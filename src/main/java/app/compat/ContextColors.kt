package app.compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Colour lookups that the screens share. */
object ContextColors {
    /** The colour (state list) that resource [id] names, for a button's tint. */
    fun colorStateList(context: Context, id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
