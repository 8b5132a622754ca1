/*
 * Turns the inflated file details content view into its ActivityFileDetailsViewContentBinding;
 * BINDER is one stateless instance, and @JvmField makes it a plain static field for Java callers.
 */
package app.fileDetails.viewmodel

import android.view.View
import com.quaranix.messenger.android.databinding.ActivityFileDetailsViewContentBinding

class FileDetailsContentBindingFunction : (View) -> ActivityFileDetailsViewContentBinding {

    companion object {
        @JvmField
        val BINDER = FileDetailsContentBindingFunction()
    }

    override fun invoke(rootView: View): ActivityFileDetailsViewContentBinding {
        return ActivityFileDetailsViewContentBinding.bind(rootView)
    }
}
