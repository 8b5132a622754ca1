/*
 * Binds three kinds of widget rows: a WebView that renders supplied HTML, CSS and JavaScript; a
 * WebView that renders a single iframe; and a text divider. The WebView constructor takes viewType
 * from the caller and keeps the preferences that supply the user agent and domain. The TextBinding
 * constructor fixes viewType 2 and keeps the app type used for padding. bind dispatches on
 * viewType and casts the binding and settings to that branch's types, so each holder must only get
 * matching widgets.
 */
package app.ui.widget

import android.text.TextUtils
import android.webkit.WebSettings
import app.chat.AppPreferences
import app.chat.ui.ViewUtils
import app.databinding.TextBinding
import app.databinding.WebViewBinding
import app.feed.widget.WidgetAppType
import app.feed.widget.WidgetViewHolder
import app.lifecycle2.DimensionUtils
import app.model2.CodeWidgetSettings
import app.model2.DividerWidgetSettings
import app.model2.IFrameWidgetSettings
import app.widget.model.WidgetItem

class WidgetBinder : WidgetViewHolder {

    /**
     * Set only by the WebView constructor. The WebView branches dereference it with !!, so they
     * need a holder built that way.
     */
    private var sharedPrefsStorage: AppPreferences? = null
    /**
     * Set only by the TextBinding constructor. It stays null for WebView holders, and the divider
     * branch treats null as not the homepage.
     */
    private var widgetAppType: WidgetAppType? = null
    /**
     * 0 renders a code widget and 1 an iframe. The TextBinding constructor sets 2, which reaches
     * the divider branch.
     */
    private var viewType: Int = 0

    constructor(
        binding: WebViewBinding,
        sharedPrefsStorage: AppPreferences,
        viewType: Int
    ) : super(binding) {
        this.viewType = viewType
        this.sharedPrefsStorage = sharedPrefsStorage
    }

    constructor(
        binding: TextBinding,
        widgetAppType: WidgetAppType
    ) : super(binding) {
        this.viewType = 2
        this.widgetAppType = widgetAppType
    }

    override fun bind(
        widget: WidgetItem,
        position: Int
    ) {
        when (viewType) {
            0   -> {
                val viewBinding = binding as WebViewBinding
                val webView = viewBinding.webView

                // Configure WebView settings
                val webSettings = webView.settings
                // These settings are applied on each bind, so every widget drawn in this WebView
                // gets the same configuration. The iframe branch applies the same list.
                webSettings.setJavaScriptEnabled(true)
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
                webSettings.domStorageEnabled = true
                webSettings.databaseEnabled = true
                webSettings.setAllowFileAccess(true)
                webSettings.loadWithOverviewMode = true
                webSettings.useWideViewPort = true
                webSettings.setSupportZoom(true)
                webSettings.builtInZoomControls = false

                // The user agent comes from stored preferences, not the WebView default.
                webSettings.userAgentString = sharedPrefsStorage!!.userAgent

                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)

                val widgetSettings =
                    widget.settings as CodeWidgetSettings
                // Using the account domain as the base URL makes relative references in the page,
                // such as styles.css, resolve against that host.
                val baseURL = "https://${sharedPrefsStorage!!.domain}"
                // Null content parts become empty strings, so the template is always complete.
                val script = widgetSettings.jsContent ?: ""
                val style = widgetSettings.cssContent ?: ""
                val html = widgetSettings.htmlContent ?: ""
                // Style goes in a style block, markup in the body and the script after the body,
                // so the script runs once the body elements are parsed. trimIndent strips the
                // common leading indentation.
                val code = """
                <html>
                    <head>
                        <meta name="viewport" content="width=device-width" />
                        <link rel="stylesheet" href="styles.css">
                        <link rel="stylesheet" href="https://fonts.googleapis.com/css?family=Source+Sans+Pro" type="text/css">
                    </head>
                
                    <style>
                        $style
                    </style>
                
                    <body>
                        $html
                    </body>
                    
                     <script>
                        $script
                    </script>
                </html>

                """.trimIndent()

                // A null MIME type makes WebView treat the data as text/html.
                webView.loadDataWithBaseURL(baseURL, code, null, null, null)
            }
            1   -> {
                val viewBinding = binding as WebViewBinding
                val webView = viewBinding.webView

                // Configure WebView settings
                val webSettings = webView.settings
                webSettings.setJavaScriptEnabled(true)
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
                webSettings.domStorageEnabled = true
                webSettings.databaseEnabled = true
                webSettings.setAllowFileAccess(true)
                webSettings.loadWithOverviewMode = true
                webSettings.useWideViewPort = true
                webSettings.setSupportZoom(true)
                webSettings.builtInZoomControls = false

                webSettings.userAgentString = sharedPrefsStorage!!.userAgent

                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)

                val widgetSettings =
                    widget.settings as IFrameWidgetSettings
                // htmlEncode escapes quotes, ampersands and angle brackets so the URL cannot end
                // the src attribute early. For example, an & becomes &amp;, which the HTML parser
                // turns back into & before loading.
                val url = TextUtils.htmlEncode(widgetSettings.url ?: "")
                val height = widgetSettings.height
                val baseURL = "https://${sharedPrefsStorage!!.domain}"
                // The iframe's height attribute is added only for a positive height: 300 gives
                // height="300px", while null or 0 omits it. The container has zero height and
                // hidden overflow, and the iframe sits absolutely at the top-left at full width.
                val code = """
                <html>
                    <head>
                        <meta name="viewport" content="width=device-width" />
                    </head>
                
                    <style>
                        .container {
                            overflow: hidden;
                            height:0;
                        }
                        .container iframe {
                            position: absolute;
                            top: 0;
                            left: 0;
                            border: 0;
                            width: 100%;
                        }
                    </style>
                
                    <body class="container">
                        <iframe id="plugin-iframe" ${if (height != null && height > 0) "height=\"${height}px\"" else ""} src="$url"></iframe>
                    </body>
                </html>

                """.trimIndent()

                webView.loadDataWithBaseURL(baseURL, code, null, null, null)
                // A missing layoutParams throws here with a cast-style message.
                val params = webView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // The same positive height also resizes the WebView through dpToPx. Otherwise the
                // existing layout height is kept.
                if ((height ?: 0) > 0) {
                    params.height =
                        DimensionUtils.dpToPx(height ?: 0)
                }
                // Reassigning layoutParams makes the view lay out again with the new height.
                webView.layoutParams = params
            }
            else -> {
                val widgetSettings =
                    widget.settings as DividerWidgetSettings
                val text = widgetSettings.text
                val viewBinding = binding as TextBinding
                val textView = viewBinding.textView
                // Rows whose app type is not the homepage, including a null app type, get padding
                // 16, 16 dp. Homepage rows get 0, 0.
                if (widgetAppType != WidgetAppType.APP_TYPE_HOMEPAGE) {
                    ViewUtils.setPaddingDp(
                        viewBinding.root,
                        16, 16
                    )
                } else {
                    ViewUtils.setPaddingDp(viewBinding.root, 0, 0)
                }
                // The text view is visible only when the text has a non-whitespace character, so "
                // " or null hides it even though the text is still assigned.
                textView.visibility =
                    ViewUtils.toVisibility(
                        text != null && !text.isBlank()
                    )
                textView.text = text
            }
        }
    }
}
