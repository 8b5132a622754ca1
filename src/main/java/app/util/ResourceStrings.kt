package app.util

import android.content.res.Resources
import androidx.annotation.PluralsRes

/** The entry name of resource [id] (e.g. "login_button" for R.string.login_button): the key of its custom translation. */
fun getResourceName(resources: Resources, id: Int): String = resources.getResourceEntryName(id)

/** The bundled plural [id] for [quantity], formatted with [formatArgs]; [zero] replaces it when the quantity is 0. */
fun getQuantityString(resources: Resources, @PluralsRes id: Int, zero: String?, quantity: Int, vararg formatArgs: Any?): String =
    if (quantity == 0 && zero != null) zero else resources.getQuantityString(id, quantity, *formatArgs)
