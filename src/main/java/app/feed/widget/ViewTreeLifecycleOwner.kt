package app.feed.widget

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Java's view of androidx's ViewTreeLifecycleOwner, as WidgetAdapter calls it from Kotlin. */
internal object ViewTreeLifecycleOwner {
    fun get(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
}
