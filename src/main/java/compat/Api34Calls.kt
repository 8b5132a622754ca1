package compat

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.RequiresApi

/** The kudos message field's calls that exist from API 34 on: its line height in scaled pixels, beside its 17 sp text. */
@RequiresApi(34)
object Api34Calls {
    fun applyTo(view: TextView) {
        view.setLineHeight(TypedValue.COMPLEX_UNIT_SP, 22f)
    }
}
