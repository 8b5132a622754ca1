package viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/** An activity's binding of its content view, made by [bind] on the first read and kept. */
class ViewBindingProperty(private val bind: (View) -> ViewBinding) {
    private var binding: ViewBinding? = null

    operator fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ViewBinding =
        binding ?: bind(thisRef.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).also { binding = it }
}
