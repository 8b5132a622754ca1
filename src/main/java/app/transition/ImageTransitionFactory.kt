package app.transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * Fades an image in when it had to be fetched or decoded; an image from the memory cache shows at
 * once, so a recycled row does not flicker.
 */
class ImageTransitionFactory : TransitionFactory<Drawable> {

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> =
        if (dataSource == DataSource.MEMORY_CACHE) NoTransition.get() else DrawableCrossFadeTransition(DURATION_MS, true)

    private companion object {
        const val DURATION_MS = 300
    }
}
