package viewbinding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Binding delegates of activities. */
object ViewBindings {
    /** The binding of [activity]'s content view, made by [bind]. */
    @JvmStatic
    fun viewBinding(activity: AppCompatActivity, bind: (View) -> ViewBinding): ViewBindingProperty = ViewBindingProperty(bind)
}
