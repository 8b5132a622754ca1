package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.lifecycle4.ViewLifecycleObserver
import app.util3.IncludedLayouts
import kotlin.properties.ReadOnlyProperty

/**
 * Delegates a fragment property to the view binding of the fragment's view, made by
 * [viewBindingFactory] (usually `SomeBinding::bind`) and released with the view.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> {
    val holder = IncludedLayouts(this, viewBindingFactory)
    lifecycle.addObserver(ViewLifecycleObserver(holder))
    @Suppress("UNCHECKED_CAST")
    return ReadOnlyProperty { _, _ -> holder.getBinding() as T }
}
