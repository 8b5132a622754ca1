/*
 * Renders a callout widget by drawing its markdown text into a single title view and tinting that
 * view by the alert type. Links tapped in the text come back through onText and go on to the
 * deep-link router.
 */
package app.ui.widget

import app.callbacks.TextCallback
import app.chat.ui.ViewUtils
import app.databinding.TitleBinding
import app.deeplink.DeepLinkRouter
import app.feed.widget.WidgetAppType
import app.feed.widget.WidgetViewHolder
import app.model2.CalloutWidgetSettings
import app.widget.model.WidgetItem
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.persistence.data.CalloutAlertType
import io.noties.markwon.Markwon

class CalloutWidgetViewHolder(
    binding: TitleBinding,
    private val markwon: Markwon,
    private val urlNavigator: DeepLinkRouter,
    private val widgetAppType: WidgetAppType
) : WidgetViewHolder(binding), TextCallback {

    /**
     * The settings must be CalloutWidgetSettings or the cast throws. A null text clears the view
     * and skips the margins, link handling and colours.
     */
    override fun bind(widget: WidgetItem, position: Int) {
        val settings = widget.settings as CalloutWidgetSettings
        with((binding as TitleBinding).titleText) {
            settings.text?.also { string ->
                when (widgetAppType) {
                    WidgetAppType.APP_TYPE_HOMEPAGE -> {
                        // The homepage drops the side margins, and any other app type gets 16 on
                        // each side.
                        ViewUtils.setHorizontalMargins(this@with, 0, 0)
                    }
                    else -> {
                        ViewUtils.setHorizontalMargins(this@with, 16, 16)
                    }
                }
                text = markwon.toMarkdown(string)
                // Passing this holder as the callback is what routes link taps to onText below.
                ViewUtils.enableLinkClicks(this, null, this@CalloutWidgetViewHolder, binding.root)

                setLinkTextColor(context.getColor(R.color.link_color))

                // Alert types other than these four keep whatever background and text colour the
                // view already had.
                when (settings.alertType) {
                    CalloutAlertType.ALERT_SUCCESS -> {
                        setBackgroundResource(R.drawable.alert_success_bg)
                        setTextColor(context.getColor(R.color.alert_success_text_color))
                    }
                    CalloutAlertType.ALERT_INFO -> {
                        setBackgroundResource(R.drawable.alert_info_bg)
                        setTextColor(context.getColor(R.color.alert_info_text_color))
                    }
                    CalloutAlertType.ALERT_WARNING -> {
                        setBackgroundResource(R.drawable.alert_warning_bg)
                        setTextColor(context.getColor(R.color.alert_warning_text_color))
                    }
                    CalloutAlertType.ALERT_ERROR -> {
                        setBackgroundResource(R.drawable.alert_error_bg)
                        setTextColor(context.getColor(R.color.alert_error_text_color))
                    }
                    else -> {}
                }
            } ?: run { text = "" }
        }
    }

    /**
     * Called for each tapped link, and the URL goes to the router unchanged.
     */
    override fun onText(url: String) {
        urlNavigator.openUrl(url)
    }

}
