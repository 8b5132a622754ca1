/*
 * Binds an already inflated view to ActivitySavedBookmarksBinding. INSTANCE is one shared,
 * stateless function object for callers that need this mapping.
 */
package app.ui

import android.view.View
import com.quaranix.messenger.android.databinding.ActivitySavedBookmarksBinding

class SavedBookmarksBindFunction : (View) -> ActivitySavedBookmarksBinding {
    override fun invoke(view: View) = ActivitySavedBookmarksBinding.bind(view)

    companion object {
        val INSTANCE = SavedBookmarksBindFunction()
    }
}
