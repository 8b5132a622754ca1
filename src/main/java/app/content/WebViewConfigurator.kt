/*
 * Prepares a WebView to show server content, then fills it with article HTML wrapped in a styled
 * page. configureWebView turns on JavaScript, storage and zoom. It also wires the fragment's web
 * client, chrome client and JavaScript bridge so that link and bridge callback URLs go through the
 * deep-link router. loadContent rewrites the HTML in two passes: media on the user's domain gets
 * an API path and access token, and matching YouTube oEmbed figures become iframes. The result is
 * wrapped in a themed page and loaded with the user's domain as base URL; the page's video script
 * runs only if configureWebView enabled JavaScript first.
 */
package app.content

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import app.chat.AppPreferences
import app.chat.ui.ChatAction
import app.deeplink.DeepLinkRouter
import app.lifecycle2.toCssColor
import app.webview.BaseWebFragment

import java.lang.ref.WeakReference

class WebViewConfigurator(
    private val urlNavigator: DeepLinkRouter,
    private val fragment: BaseWebFragment,
    private val sharedPrefsStorage: AppPreferences,
    private val rootView: View
) {

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(wv: WebView) {
        wv.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = false
            // The user agent comes from the fragment's preferences, not from the
            // sharedPrefsStorage passed to this class.
            userAgentString = fragment.sharedPrefsStorage.userAgent
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        wv.apply {

            // The fragment's own client is reused: before it is installed it gets this WebView and
            // a callback that sends overridden URLs to the deep-link router.
            val client = fragment.webViewClient
            client.webView = wv
            client.overrideUrlCallBack = { url -> urlNavigator.open(url) }
            webViewClient = client
            webChromeClient = fragment.bindingDelegate
            ChatAction.prepareWebView(wv)
            fragment.webViewFrontendInterface.apply {
                // A weak reference, so the bridge object alone does not keep the WebView
                // reachable.
                this.webView = WeakReference(wv)
                downloadListener = fragment.downloadListener
                downloadUrlChecker = fragment.downloadUrlChecker
                sharedPrefsStorage = fragment.sharedPrefsStorage
                callBack = { url -> urlNavigator.open(url) }
            }

        }

        // Page scripts reach the bridge object under this global name; its fields are all set
        // above before it is exposed.
        wv.addJavascriptInterface(fragment.webViewFrontendInterface, "AndroidJavascriptBridge")
        fragment.cookieManager.setAcceptThirdPartyCookies(wv, true)
    }

    fun loadContent(webView: WebView, container: View, content: String?) {
        // Null content is treated as empty, so an empty styled page still loads.
        var html = content ?: ""
        // Theme colors are read as resource strings and turned into CSS values by toCssColor when
        // the page is built.
        val textColor = rootView.resources.getString(2131099675)
        val textColorPrimary = rootView.resources.getString(2131100533)
        val textColorPrimaryDark = rootView.resources.getString(2131100537)

        val separator = "#"

        try {
            // Media rewriting runs only when isWebContext is false; otherwise src values stay as
            // written.
            if (!sharedPrefsStorage.isWebContext) {
                // Only double-quoted src values match. Because [^>]+ is greedy, the capture is the
                // last attribute in the tag ending in src=", and the match stops at its closing
                // quote rather than at the tag's end.
                val imgRegex = Regex("""<(img|video)[^>]+src="([^"]+)"""") // matches both <img> and <video>
                var modifiedHtml = html

                imgRegex.findAll(html).forEach { matchResult ->
                    val fullTagMatch = matchResult.value // The entire `<img ...>` or `<video ...>` tag
                    val srcMatch = matchResult.groups[2]?.value // The `src` attribute value

                    // Sources on another host are left alone; isOwnServerUrl decides how relative
                    // paths count.
                    if (srcMatch != null && isOwnServerUrl(srcMatch)) {

                        val modifiedSrcLinks = srcMatch.substringBefore(separator)

                        // With no # the fragment is empty and nothing is appended; substringBefore
                        // then returns the whole src.
                        val postFragment = srcMatch.substringAfter(separator, "")

                        // Every /web in the URL is replaced, not only one in the path.
                        val updatedSrcMatch = modifiedSrcLinks.replace("/web", "/api")

                        val token = sharedPrefsStorage.accessToken
                        // A URL that already has a query gets the token as one more parameter
                        // after &.
                        val separatorToAdd = if (updatedSrcMatch.contains("?")) "&access_token=" else "?access_token="
                        var newSrc = "$updatedSrcMatch$separatorToAdd$token"
                        if (postFragment.isNotEmpty()) {
                            newSrc = "$newSrc$separator$postFragment"
                        }
                        // Replace only the `src` attribute in the tag while keeping the rest intact
                        val updatedTag = fullTagMatch.replace(srcMatch, newSrc)
                        // The tag text is replaced as a plain string, so every identical tag in
                        // the page is rewritten at this first match.
                        modifiedHtml = modifiedHtml.replace(fullTagMatch, updatedTag)
                    }
                }
                // html changes only once all matches are processed; an exception anywhere keeps
                // the original markup and is only logged.
                html = modifiedHtml
            }
        } catch (e: Exception) {
            timber.log.Timber.i(e.toString())
        }


        // Only this exact figure and oembed markup matches, with no extra attributes, whitespace
        // or subdomain other than www; group 1 is the http or https URL.
        val ytRegex = Regex("""<figure class="media"><oembed url="(https?://(www\.)?(youtube\.com|youtu\.be)/[^"]+)"></oembed></figure>""")
        // Each tag's text is replaced wherever it occurs in html, so duplicate embeds all become
        // the same iframe.
        ytRegex.findAll(html).toList().asReversed().forEach { matchResult ->
            val originalOembedTag = matchResult.value // Full <oembed> tag
            val youtubeUrl = matchResult.groupValues[1] // Extracted YouTube URL from oembed

            var videoId: String? = null

            // Any parse failure leaves videoId null and the figure unchanged.
            try {
                val uri = Uri.parse(youtubeUrl)

                // --- Extract Video ID based on URL type ---
                when {
                    youtubeUrl.contains("youtu.be") -> { // Shortened URL (e.g., https://youtu.be/VIDEO_ID)
                        // The path will be "/VIDEO_ID", so extract after the slash
                        videoId = uri.path?.takeIf { it.isNotEmpty() }?.substring(1) // Remove leading '/'
                        // Handle potential query parameters in shortened URLs
                        videoId = videoId?.let { it.substringBefore("?") }
                    }
                    youtubeUrl.contains("youtube.com/shorts/") -> { // YouTube Shorts URL (e.g., https://www.youtube.com/shorts/VIDEO_ID)
                        // Expected path: /shorts/VIDEO_ID
                        val pathSegments = uri.pathSegments
                        val shortsIndex = pathSegments.indexOf("shorts")
                        if (shortsIndex != -1 && shortsIndex + 1 < pathSegments.size) {
                            videoId = pathSegments[shortsIndex + 1]
                            // Remove potential query parameters
                            videoId = videoId?.let { it.substringBefore("?") }
                        }
                    }
                    // Watch links take the v query parameter; a youtube.com URL with neither
                    // shorts nor watch, or a watch URL without v, leaves videoId null.
                    youtubeUrl.contains("youtube.com") && youtubeUrl.contains("watch") -> { // Standard URL (e.g., https://www.youtube.com/watch?v=VIDEO_ID)
                        videoId = uri.getQueryParameter("v")
                    }
                }
            } catch (e: Exception) {
                videoId = null
            }

            // If a video ID was successfully extracted, create the iframe and replace the tag
            if (videoId != null) {
                val iframeHtml = """
                    <div class="youtube-container">
                        <iframe src="https://www.youtube.com/embed/$videoId"
                                frameborder="0"
                                width="100%"
                                allow="accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture"
                                allowfullscreen>
                        </iframe>
                    </div>
                """.trimIndent()

                // Replace the original <oembed> tag with the <iframe> code
                html = html.replace(originalOembedTag, iframeHtml)
            }
        }


        val linkColor = textColor.toCssColor()
        // The content sits inside the fr-view cat-article div; the script adds controls only where
        // missing and sets playsinline on each video.
        val themeContent = """
            <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                    <link rel="stylesheet" href="styles.css">
                    <link rel="stylesheet" href="https://fonts.googleapis.com/css?family=Source+Sans+Pro" type="text/css">
                </head>
                <style>
                    :root { --link-color: $linkColor; }
                    a { color: ${textColor.toCssColor()} !important; }
                    a:visited { color: green !important; }
                    /* Ensure images scale properly and maintain aspect ratio */
                    img {
                        max-width: 100%;
                        height: auto;
                        display: block;
                        margin-left: auto;
                        margin-right: auto;
                    }
                    /* Make videos responsive and prevent overflow */
                    video {
                        controls;
                        width: 100%;
                        height: auto;
                        max-width: 100%;
                        background-color: ${textColorPrimary.toCssColor()};
                    }
                    /* YouTube iframe container for responsiveness */
                    .youtube-container {
                        position: relative;
                        overflow: hidden;
                        width: 100%;
                        padding-top: 56.25%; /* 16:9 Aspect Ratio */
                        margin: 0 auto 20px auto; /* Center the container */
                        max-width: 100%; /* Ensure it fills available width */
                    }
                    .youtube-container iframe {
                        position: absolute;
                        top: 0;
                        left: 0;
                        bottom: 0;
                        right: 0;
                        width: 100%;
                        height: 100%;
                        border: none;
                    }
                    body { line-height:1.5; background-color: white; font-family: Source Sans Pro; font-size: 1em; color: ${textColorPrimaryDark.toCssColor()}; }
                    li::marker { color: var(--my-marker-color, black); }
                    sub, sup { line-height:1.5; }
                </style>
                <body>
                    <div class="fr-view cat-article">$html</div>
                    <!-- JavaScript to add controls attribute to all video elements if missing -->
                    <script>
                        document.addEventListener("DOMContentLoaded", function() {
                            var videos = document.getElementsByTagName('video');
                            for (var i = 0; i < videos.length; i++) {
                                if (!videos[i].hasAttribute("controls")) {
                                    videos[i].setAttribute("controls", "controls");
                                }
                                videos[i].setAttribute("playsinline", "playsinline"); // Enable inline playback
                            }
                        });
                    </script>
                </body>
            </html>
        """.trimIndent()

        // With the user's domain as base URL, relative paths such as styles.css and relative image
        // sources load from that host.
        val baseUrl = "https://${sharedPrefsStorage.domain}/"
        webView.loadDataWithBaseURL(baseUrl, themeContent, "text/html", "utf-8", null)
        container.setNestedScrollingEnabled(false)
    }

    /**
     * A source with no authority, such as a relative path, counts as the user's server; hosts
     * compare to the stored domain ignoring case.
     */
    private fun isOwnServerUrl(src: String): Boolean {
        val authority = Uri.parse(src).authority ?: return true
        return authority.equals(sharedPrefsStorage.domain, ignoreCase = true)
    }
}
