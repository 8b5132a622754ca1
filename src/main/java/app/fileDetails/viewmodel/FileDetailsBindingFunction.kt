/*
 * Binds an inflated root view to ScrollAppBarBinding, aliased here as ActivityFileDetailsBinding;
 * the stateless BINDER instance is exposed to Java as a static field.
 */
package app.fileDetails.viewmodel

import android.view.View
import app.databinding.ScrollAppBarBinding as ActivityFileDetailsBinding

class FileDetailsBindingFunction : (View) -> ActivityFileDetailsBinding {

    companion object {
        @JvmField
        val BINDER = FileDetailsBindingFunction()
    }

    override fun invoke(rootView: View): ActivityFileDetailsBinding {
        return ActivityFileDetailsBinding.bind(rootView)
    }
}
