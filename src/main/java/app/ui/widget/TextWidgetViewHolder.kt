/*
 * Shows a text widget in a list in one of two ways, fixed by the constructor used: rich text
 * loaded into a web view, or markdown rendered into a label. Each constructor sets mode and
 * renderer together, and bind relies on that pairing when it casts renderer and binding. Link taps
 * in the markdown label come back through onText, which opens the URL with the deep link router.
 */
package app.ui.widget

import app.callbacks.TextCallback
import app.chat.AppPreferences
import app.chat.ui.ChatAction
import app.content.WebViewConfigurator
import app.databinding.TextLabelBinding
import app.databinding.AdapterItemWidgetRteBinding
import app.deeplink.DeepLinkRouter
import app.feed.widget.WidgetViewHolder
import app.model2.RTEWidgetSettings as RteWidgetSettings
import app.model2.TextWidgetSettings
import app.webview.BaseWebFragment
import app.widget.model.WidgetItem
import io.noties.markwon.Markwon

class TextWidgetViewHolder : WidgetViewHolder, TextCallback {
    /** 0: rich text widget shown in a web view, 1: markdown text widget. */
    val mode: Int

    /** [WebViewConfigurator] in mode 0, [Markwon] in mode 1. */
    val renderer: Any
    val urlNavigator: DeepLinkRouter

    /**
     * Markdown holder: mode 1, with the given Markwon as the renderer.
     */
    constructor(binding: TextLabelBinding, markwon: Markwon, urlNavigator: DeepLinkRouter) : super(binding) {
        mode = 1
        renderer = markwon
        this.urlNavigator = urlNavigator
    }

    /**
     * Rich text holder: mode 0, with a WebViewConfigurator built over the binding's root and
     * sharing the same router.
     */
    constructor(
        binding: AdapterItemWidgetRteBinding,
        urlNavigator: DeepLinkRouter,
        fragment: BaseWebFragment,
        sharedPrefsStorage: AppPreferences
    ) : super(binding) {
        mode = 0
        this.urlNavigator = urlNavigator
        renderer = WebViewConfigurator(urlNavigator, fragment, sharedPrefsStorage, binding.root)
    }

    override fun onText(url: String) {
        urlNavigator.openUrl(url)
    }

    override fun bind(widget: WidgetItem, position: Int) {
        when (mode) {
            0 -> {
                // These casts hold only because the mode 0 constructor is the one that stores a
                // WebViewConfigurator and a AdapterItemWidgetRteBinding.
                val configurator = renderer as WebViewConfigurator
                val webBinding = binding as AdapterItemWidgetRteBinding
                configurator.configureWebView(webBinding.rteWebView)
                // The widget's settings must be the rich text kind in mode 0, or this cast throws.
                val rteWidgetSettings = widget.settings as RteWidgetSettings
                val alternativeContent = rteWidgetSettings.alternativeContent
                // Alternative content is used only when useAlternativeContent is true and the
                // alternative text is non-null and non-empty. For example, useAlternativeContent
                // true with "" still loads content.
                val content =
                    if (!rteWidgetSettings.useAlternativeContent || alternativeContent == null || alternativeContent.length <= 0) {
                        rteWidgetSettings.content
                    } else {
                        alternativeContent
                    }
                configurator.loadContent(webBinding.rteWebView, webBinding.container, content)
            }
            else -> {
                // In every mode other than 0, the settings and the binding must be the markdown
                // kinds, or these casts throw ClassCastException.
                val textWidgetSettings = widget.settings as TextWidgetSettings

                with(binding as TextLabelBinding) {
                    label.apply {
                        // With null text the label is cleared, so a recycled view does not keep the
                        // text from its previous bind.
                        textWidgetSettings.text?.let {
                            text = (renderer as Markwon).toMarkdown(it)

                            // Passes this holder as the TextCallback, so tapped links reach
                            // onText.
                            ChatAction.setupLinkClicks(this, null, this@TextWidgetViewHolder, root)

                            // The link colour is set on every bind that has text.
                            setLinkTextColor(context.getColor(app.R.color.orange))
                        } ?: run { text = "" }
                    }
                }
            }
        }
    }
}
