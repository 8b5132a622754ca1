package app.viewbinding

import android.view.View
import app.analytics.dispatch.BaseViewModel
import java.lang.reflect.Method
import java.util.Objects

/**
 * Finds the static `bind(View)` method of a view-binding class.
 */
class BindMethodFinder(generation: Int) : BaseViewModel(generation) {

    override fun findMethod(c: Class<*>): Method {
        // The result is discarded; the lookup throws NoSuchMethodException when the class has no
        // public bind(View).
        Objects.toString(c)
        return c.getMethod("bind", View::class.java)
    }
}
