/*
 * Binds an inflated root view to its generated view binding. The companion holds one shared
 * instance that can be passed around as the bind function.
 */
package app.photo.detail

import android.view.View
import app.databinding.MainPagerBinding as ActivityPhotoDetailBinding

class ActivityPhotoDetailBindFunction : (View) -> ActivityPhotoDetailBinding {
    companion object {
        val bindFunction = ActivityPhotoDetailBindFunction()
    }

    override fun invoke(p0: View): ActivityPhotoDetailBinding {
        val viewBinding = ActivityPhotoDetailBinding.bind(p0)
        return viewBinding
    }
}
