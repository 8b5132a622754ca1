/*
 * Binds one of three feed widgets: a single latest blog article, a list of blog articles, or a
 * plugin page shown in a WebView. Each public constructor records a kind number and puts its
 * dependencies into four untyped slots, and bind switches on the kind and casts the slots back.
 * What a slot holds therefore depends on which constructor built the holder. The plugin kind loads
 * an HTML wrapper around an iframe, passes messages between that iframe and a MessageBridge
 * registered as the JavaScript object Android, and sizes the WebView from the model's height.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebSettings
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.attachments.ComposeLambda
import app.chat.AppPreferences
import app.chat.ui.ViewUtils
import app.databinding.PostMetaBinding
import app.databinding.RecyclerTextBinding
import app.databinding.WebViewBinding
import app.deeplink.ActivityNavigator
import app.dispatch3.DispatchingLambda
import app.feed.widget.WidgetAppType
import app.feed.widget.WidgetViewHolder
import app.homepage.BlogArticleAdapter
import app.images.AvatarImageLoader
import app.lifecycle2.DimensionUtils
import app.model2.LatestBlogArticleWidgetSettings
import app.model2.PluginWidgetSettings
import app.widget.model.BlogArticlesWidgetUiModel
import app.widget.model.LatestBlogArticleUiModel
import app.widget.model.PluginWidgetUiModel
import app.widget.model.WidgetItem
import analytics.TranslationRepository
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import app.binding.ViewBindingDelegate as CustomWebChromeClient
import kotlinx.serialization.json.Json
import util.ConcatHelper
import logging.Logger3

/**
 * Holds the latest blog article (type 0), blog article list (type 1) and plugin (type 2) widgets.
 * The dependency slots are read according to [type].
 */
class WidgetHostFragment private constructor(
    binding: ViewDataBinding,
    private val type: Int,
    private val firstDependency: Any,
    private val secondDependency: Any,
    private val thirdDependency: Any,
    private val fourthDependency: Any?,
) : WidgetViewHolder(binding) {

    /**
     * Latest-article kind: the slots are the navigator, the translations, the image loader and the
     * lifecycle owner.
     */
    constructor(
        binding: PostMetaBinding,
        navigator: ActivityNavigator,
        translationRepository: TranslationRepository,
        imageLoader: AvatarImageLoader,
        lifecycleOwner: LifecycleOwner,
    ) : this(
        binding = binding,
        type = 0,
        firstDependency = navigator,
        secondDependency = translationRepository,
        thirdDependency = imageLoader,
        fourthDependency = lifecycleOwner,
    ) {
    }

    /**
     * Article-list kind: here the second slot holds the app type, not the translation repository.
     */
    constructor(
        binding: RecyclerTextBinding,
        navigator: ActivityNavigator,
        imageLoader: AvatarImageLoader,
        widgetAppType: WidgetAppType,
        lifecycleOwner: LifecycleOwner,
    ) : this(
        binding = binding,
        type = 1,
        firstDependency = navigator,
        secondDependency = widgetAppType,
        thirdDependency = imageLoader,
        fourthDependency = lifecycleOwner,
    ) {
    }

    /**
     * Plugin kind: the fourth slot may be null, and it is passed as the WebView's chrome client as
     * it stands.
     */
    constructor(
        binding: WebViewBinding,
        sharedPrefsStorage: AppPreferences,
        jsonParser: Json,
        coyoApiInterface: CoyoApiInterface,
        webChromeClient: CustomWebChromeClient?,
    ) : this(
        binding = binding,
        type = 2,
        firstDependency = sharedPrefsStorage,
        secondDependency = jsonParser,
        thirdDependency = coyoApiInterface,
        fourthDependency = webChromeClient,
    ) {
    }

    /** The article kinds' navigator, which their click listeners open screens through. */
    val navigator: Any get() = firstDependency

    /** The plugin kind's JSON parser and API, under the names its message callbacks read them. */
    val json: Any get() = secondDependency
    val api: Any get() = thirdDependency

    /** The WebView height from the layout, restored for plugins without a height. */
    private var defaultWebViewHeight: Int? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(widget: WidgetItem, position: Int) {
        when (type) {

            0 -> {
                // A model of another type ends bind without touching the views. A model with a
                // null article shows the empty state instead of the article.
                val article = (widget.model as? LatestBlogArticleUiModel ?: return).article

                with(binding as PostMetaBinding) {
                    articleContainer.setVisibility(if (article == null) GONE else VISIBLE)
                    emptyArticle.setVisibility(if (article == null) VISIBLE else GONE)

                    // The empty-state text is set on every bind, even when an article exists, so
                    // it is in place if a later bind has none.
                    emptyText = (secondDependency as TranslationRepository).observeString(
                        R.string.app_feature_blog_article_empty_entry
                    )

                    article?.also {
                        articleUnreadComments.apply {
                            setText(it.senderName)
                            setOnClickListener(
                                WidgetButtonClickListener(
                                    it,
                                    this@WidgetHostFragment,
                                    0
                                )
                            )
                        }
                        // The publish date is formatted when present; otherwise the label is
                        // emptied, so no date from an earlier bind remains.
                        articleTitle.setText(it.publishDate?.let(DimensionUtils::formatDate).orEmpty())
                        articleThumbnail.also { imageView ->
                            val thumbnail = it.teaserImageWideFileId
                            val filehost = it.teaserImageWideSenderId
                            // A thumbnail is requested only when both the file id and the sender
                            // id are present, with the avatar loaded from the document URL as the
                            // fallback request. If either id is missing, the image view is hidden.
                            if (filehost != null && thumbnail != null) {
                                imageView.setVisibility(VISIBLE)
                                (thirdDependency as AvatarImageLoader).loadWithListener(
                                    url = it.documentUrl(),
                                    senderId = filehost,
                                    fileId = thumbnail,
                                    lifecycleOwner = fourthDependency as LifecycleOwner,
                                    fallbackRequest = thirdDependency.loadAvatar(
                                        it.documentUrl()
                                    )
                                ).into(imageView)
                            } else {
                                imageView.setVisibility(GONE)
                            }
                        }
                        articleType.setText(it.appDisplayName)
                        articleTime.text = it.title
                        // The origin text is formatted with the page label and an empty second
                        // argument. That same page label is then found inside the result so that
                        // only that substring becomes clickable.
                        val domain = root.resources.getString(
                            R.string.app_feature_blog_article_origin,
                            root.resources.getString(R.string.app_feature_blog_article_origin_page),
                            ""
                        )
                        val spannableString = SpannableString(domain)
                        val spanString = root.resources.getString(R.string.app_feature_blog_article_origin_page)
                        ViewUtils.setClickableSpan(
                            spannableString = spannableString,
                            spanString = spanString,
                            block = DispatchingLambda(
                                this@WidgetHostFragment,
                                17
                            )
                        )
                        // The whole domain view also gets its own click listener, in addition to
                        // the span on the page label.
                        articleDomain.apply {
                            setText(spannableString)
                            setOnClickListener(
                                WidgetButtonClickListener(
                                    this@WidgetHostFragment,
                                    it,
                                    1
                                )
                            )
                        }
                        // The open layout and the teaser text each get a separate listener
                        // carrying the article, this holder and a distinct number.
                        articleOpenLayout.setOnClickListener(
                            WidgetButtonClickListener(
                                this@WidgetHostFragment,
                                it,
                                2
                            )
                        )
                        articleOpenText.apply {
                            setText(it.teaserText)
                            setOnClickListener(
                                WidgetButtonClickListener(
                                    it,
                                    this@WidgetHostFragment,
                                    3
                                )
                            )
                        }
                    }
                }
            }

            1 -> {
                val settings = widget.settings as LatestBlogArticleWidgetSettings
                // A new adapter is created on every bind with the settings' teaser image and
                // teaser text flags, so changes to those flags take effect on rebind.
                val adapter = BlogArticleAdapter(
                    thirdDependency as AvatarImageLoader,
                    firstDependency as ActivityNavigator,
                    settings.showTeaserImage,
                    settings.showTeaserText,
                    secondDependency as WidgetAppType,
                    fourthDependency as LifecycleOwner
                )
                // When the model is not a BlogArticlesWidgetUiModel, the list gets no items and
                // the title keeps its previous text and visibility.
                with(binding as RecyclerTextBinding) {
                    recyclerListView.apply {
                        layoutManager = LinearLayoutManager(binding.root.context)
                        setAdapter(adapter)
                    }
                    (widget.model as? BlogArticlesWidgetUiModel)?.let { model ->
                        adapter.setItems(model.latestBlogs)
                        titleText.apply {
                            setText(
                                settings.title
                                    ?: context.getString(R.string.app_feature_blog_title)
                            )
                            // The title is shown only when there is at least one article, and it
                            // falls back to the default blog title when settings.title is null.
                            setVisibility(
                                ViewUtils.toVisibility(
                                    !model.latestBlogs.isEmpty()
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                with(binding as WebViewBinding) {
                    // These WebView settings are applied again on every bind, with the user agent
                    // taken from the stored preferences.
                    with(webView.settings) {
                        setJavaScriptEnabled(true)
                        setJavaScriptCanOpenWindowsAutomatically(true)
                        setDomStorageEnabled(true)
                        setDatabaseEnabled(true)
                        setAllowFileAccess(true)
                        setLoadWithOverviewMode(true)
                        setUseWideViewPort(true)
                        setSupportZoom(true)
                        setBuiltInZoomControls(false)
                        setUserAgentString((firstDependency as AppPreferences).userAgent)
                        setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
                    }

                    webView.setWebChromeClient(fourthDependency as CustomWebChromeClient?)

                    val listItem = widget.model as PluginWidgetUiModel
                    val settings = widget.settings as PluginWidgetSettings
                    // The plugin URL is built from the model's entry point, the key src and the
                    // settings' srcId.
                    val src = DimensionUtils.buildUrl(listItem.entryPoint, "src", settings.srcId)

                    // Without configured origins the plugin's own host is used
                    val origins = listItem.origin.let { origin ->
                        if (origin.isEmpty()) setOf("https://" + ConcatHelper.extractHost(src)) else origin.toSet()
                    }

                    // The bridge wraps a lambda carrying this holder, the settings and the model.
                    // The page calls its receiveMessage with every object message and that
                    // message's origin.
                    val messageBridge = MessageBridge(
                        ComposeLambda(
                            4,
                            this@WidgetHostFragment,
                            settings,
                            listItem
                        )
                    )
                    // "w:h" gives a height for the screen width, a plain number is taken as the height
                    val height = listItem.height.let { height ->
                        var double = 0.0
                        // Examples: "16:9" on a 1080px-wide screen gives 1080 / (16 / 9) = 607.5,
                        // truncated to 607, and "300" gives 300. Null, empty or non-numeric text
                        // gives 0. A malformed ratio such as "a:9" throws, is logged and also
                        // yields 0.
                        try {
                            double = if (height != null && height.contains(":")) {
                                webView.context.getResources().getDisplayMetrics().let { displayMetrics ->
                                    (displayMetrics.widthPixels / (height.split(":")
                                        .first().toDouble() / height.split(":")
                                        .last().toDouble()))
                                }
                            } else if (height == null || height.length <= 0) {
                                0.0
                            } else {
                                height.toDoubleOrNull().let { heightValue ->
                                    (heightValue ?: 0.0).toDouble()
                                }
                            }
                        } catch (exception: Exception) {
                            Logger3.log(exception)
                            return@let double.toInt()
                        }
                        return@let double.toInt()
                    }
                    // The interface is added before the page is loaded because WebView exposes
                    // injected objects only to pages loaded after the call.
                    webView.addJavascriptInterface(messageBridge, "Android")
                    // The first configured origin, or the derived https host, becomes the base
                    // URL, so the wrapper runs under that origin. In the wrapper, object messages
                    // go to Android.receiveMessage, and a setHeight message also resizes the
                    // iframe. String messages are parsed as JSON, and their token is posted into
                    // the iframe for the given origin. A height of 0 leaves out the iframe's
                    // height attribute, and src is HTML-escaped.
                    webView.loadDataWithBaseURL(
                        origins.firstOrNull(), """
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
              <script>
                  window.addEventListener("message", (message) => {
                      if (typeof message.data === "object") {
                          Android.receiveMessage(JSON.stringify(message.data), message.origin);
                          
                          if(message.data.sub === "setHeight"){
                             document.getElementById("plugin-iframe").height = message.data.height + 'px';
                          }
                      } else {
                          var obj = JSON.parse(message.data);
                          document.getElementById("plugin-iframe").contentWindow.postMessage(obj.token, obj.origin);
                      }
                  });
              </script>
              <iframe id="plugin-iframe" ${if (height > 0) """height="${height}px"""" else ""} src="${TextUtils.htmlEncode(src)}"></iframe>
          </body>
      </html>

      """.trimIndent(), null, null, null
                    )
                    val layoutParams = webView.layoutParams
                    // The layout height is captured on the first plugin bind and reused after
                    // that. A holder that earlier showed a plugin with an explicit height thus
                    // returns to the layout's value for a plugin without one.
                    val defaultHeight = defaultWebViewHeight ?: layoutParams.height.also { defaultWebViewHeight = it }
                    // For example, a height of 607 sets 607, and a height of 0 restores the
                    // captured default.
                    layoutParams.height = if (height > 0) height else defaultHeight
                    webView.setLayoutParams(layoutParams)
                }
            }
        }
    }

    companion object {
        /**
         * Equals the kind number used by the latest-article constructor.
         */
        const val DEFAULT_KIND = 0
    }
}
