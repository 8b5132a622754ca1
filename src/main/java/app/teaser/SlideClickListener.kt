package app.teaser

import android.view.View
import com.quaranix.messenger.android.io.persistence.data.TeaserSlide

/**
 * Click on a teaser slide: the carousel stops auto-scrolling and the slide's link opens in the
 * app's link router; a slide without a link only stops the carousel.
 */
class SlideClickListener(
    private val kind: Int,
    private val slide: TeaserSlide,
    private val holder: TeaserSlideViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.scrollingAllowedHandler()
        val url = slide.url
        if (!url.isNullOrBlank()) holder.urlNavigator.open(url)
    }
}
