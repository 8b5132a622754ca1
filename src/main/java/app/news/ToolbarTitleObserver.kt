/*
 * Updates the app toolbar from observed values: mode 0 hides the forward image on true, and any
 * other mode sets the title from a resource's data. False or null leaves the image as it is, and
 * missing data gives an empty title.
 */
package app.news

import android.view.View
import com.quaranix.messenger.android.io.model.receive.AppResponse
import databinding.AppBinding
import state.Resource

class ToolbarTitleObserver(val binding: AppBinding, val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                if (value as Boolean? == true) {
                    binding.imageForward.visibility = View.GONE
                }
            }

            else -> {
                val resource = value as Resource<*>

                binding.toolbar.title = (resource.data as AppResponse?)?.displayName ?: ""
            }
        }
    }
}
