/*
 * Binds a teaser widget. It sizes the root view from the settings' format, fills a ViewPager2 with
 * slides, shows a dot indicator for several slides and auto-advances pages in a coroutine loop.
 * The holder is its own CoroutineScope. scopeJob is replaced on each multi-slide bind and on
 * recycle, which cancels the previous loop. Tapping a slide action stops auto-scrolling until the
 * next bind.
 */
package app.teaser

import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.chat.AppPreferences
import app.chat.ui.ViewUtils
import app.databinding.TeaserWidgetBinding
import app.deeplink.DeepLinkRouter
import app.feed.widget.WidgetAppType
import app.feed.widget.WidgetViewHolder
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.model2.TeaserWidgetSettings
import app.widget.model.WidgetItem
import app.ui.widget.setHorizontalPadding
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TeaserWidget(
    binding: TeaserWidgetBinding,
    private val imageLoader: AvatarImageLoader,
    private val urlNavigator: DeepLinkRouter,
    private val sharedPrefsStorage: AppPreferences,
    private val coroutineCtx: CoroutineContext,
    private val widgetAppType: WidgetAppType,
    private val lifecycleOwner: LifecycleOwner
) : WidgetViewHolder(binding), CoroutineScope {
    /**
     * Replaced rather than reused, since a cancelled job cannot run new coroutines. The
     * coroutineContext getter reads the current job each time.
     */
    private var scopeJob = SupervisorJob()
    private var autoScrollEnabled = true;

    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + scopeJob

    override fun bind(widget: WidgetItem, position: Int) {
        val widget = widget.settings as TeaserWidgetSettings
        val binding = binding as TeaserWidgetBinding
        val context = binding.root.context

        val metrics: DisplayMetrics = context.resources.displayMetrics
        val dpWidth: Float = metrics.widthPixels / metrics.density
        // Screen width in dp minus 32, used as the widget width for ratio sizing.
        val width = dpWidth - 32

        var format = widget.format
        val slides = widget.slides

        if (format == "custom") {
            // In custom mode imageHeight becomes the root height in pixels as is, falling back to
            // 1.
            val widgetHeight = widget.imageHeight ?: 1
            binding.root.layoutParams.height = widgetHeight
        } else {
            // Defaults to 3. A format of "16:9" gives about 1.78. A one-part or non-numeric format
            // throws inside the try and keeps 3.
            var ratio = 3f
            if(format != null) {
                try {
                    val ratioParts = format.split(':');
                    val ratio1 = ratioParts[0].toFloat()
                    val ratio2 = ratioParts[1].toFloat()
                    ratio = ratio1 / ratio2
                } catch (ex: Exception) {
                }
            }
            // Example: a 392 dp screen gives a width of 360. At 16:9 the height is 202.5,
            // truncated to 202 before ViewUtils.toPixels.
            val widgetHeight = width / ratio
            binding.root.layoutParams.height = ViewUtils.toPixels(widgetHeight.toInt());
        }

        // Re-enables auto-scroll that an earlier action tap may have turned off.
        autoScrollEnabled = true
        binding.teaserWidgetViewPager.adapter = TeaserSlideAdapter(
            slides = slides,
            imageLoader = imageLoader,
            urlNavigator = urlNavigator,
            sharedPrefsStorage = sharedPrefsStorage,
            lifecycleOwner = lifecycleOwner,
            onActionTap = { autoScrollEnabled = false }
        )

        binding.teaserWidgetViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.teaserWidgetViewPager.offscreenPageLimit = 1
        // Starts at a multiple of the slide count. For example, 3 slides start at item 300, which
        // TeaserTabSync maps to dot 0.
        binding.teaserWidgetViewPager.currentItem = widget.slides.size * 100

        if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
            binding.teaserWidgetContainer.setHorizontalPadding(DimensionUtils.dp(16), DimensionUtils.dp(16));
        } else {
            binding.teaserWidgetContainer.setHorizontalPadding(0, 0);
        }

        if (widget.slides.size > 1) {
            binding.teaserWidgetViewPagerIndicator.visibility = View.VISIBLE
            TeaserTabSync(binding.teaserWidgetViewPagerIndicator, binding.teaserWidgetViewPager, slides.size).attach()
        } else {
            binding.teaserWidgetViewPagerIndicator.visibility = View.GONE
        }

        if (widget.slides.size > 1) {
            // Cancels the loop from any previous bind before this one starts.
            scopeJob.cancel()
            scopeJob = SupervisorJob()

            launch {
                // autoPlayDelay is in seconds and is converted to ms before rounding. For example,
                // 2.6 becomes 2600 ms.
                val delayMs = (widget.autoPlayDelay * 1000).roundToLong().coerceAtLeast(1)
                delay(delayMs)
                // Loops until scopeJob is cancelled by a later bind or by onRecycled. Each delay
                // is where cancellation takes effect.
                while (true) {
                    if (autoScrollEnabled) {
                        // Reads the adapter count on every tick, so the pager advances only while
                        // there is more than one item.
                        if ((binding.teaserWidgetViewPager.adapter?.itemCount ?: 0) > 1) {
                            binding.teaserWidgetViewPager.currentItem += 1
                        }
                    }
                    delay(delayMs)
                }
            }
        }
    }

    /**
     * Stops the auto-scroll loop when the holder is recycled, and leaves a fresh job for the next
     * bind.
     */
    override fun onRecycled() {
        scopeJob.cancel()
        scopeJob = SupervisorJob()
    }

}
