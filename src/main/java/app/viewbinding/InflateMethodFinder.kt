package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.dispatch.BaseViewModel
import java.lang.reflect.Method
import java.util.Objects

/**
 * Finds the static `inflate` method of a view-binding class, preferring the
 * three-argument form and falling back to the two-argument one.
 */
class InflateMethodFinder(generation: Int) : BaseViewModel(generation) {

    override fun findMethod(
        c: Class<*>
    ): Method {
        Objects.toString(c)
        // Any failure of the three-argument lookup, not just a missing method, falls through to
        // the two-argument form.
        return try {
            c.getMethod(
                "inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (throwable: Throwable) {
            // When this form is missing too, its exception propagates to the caller.
            c.getMethod(
                "inflate", LayoutInflater::class.java,
                ViewGroup::class.java
            )
        }
    }
}
