/*
 * Bridge between the page's script and the app. The page calls postMessage with JSON, which is
 * decoded into an auth message. That message becomes an absolute URL on the stored domain passed
 * to callBack, or it drives ready handling. A ContextLoaded message schedules a task to fire after
 * 15 seconds. An AuthServiceLogin message cancels that task and calls notifyReady, which asks the
 * page to start and sets readyLiveData to true. sharedPrefsStorage, webView and callBack are all
 * set from outside and must be in place before the page sends messages.
 */
package app.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.auth.models.AuthMessage
import app.auth.models.AuthServiceLogin
import app.auth.models.ContextLoaded
import app.auth.models.ShowProfile
import app.auth.models.Transition
import app.chat.AppPreferences
import app.deeplink.FeatureManager
import app.logging.Logger3
import app.model2.News
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class JavascriptBridge(private val jsonParser: Json, featureManager: FeatureManager) {
    @Inject
    lateinit var sharedPrefsStorage: AppPreferences
    /**
     * Held weakly so the bridge does not keep the web view alive; if the view has been collected,
     * notifyReady skips the script but still reports ready.
     */
    lateinit var webView: WeakReference<WebView>
    /** The host screen's download handling, handed over when the web view is set up. */
    var downloadListener: WebViewDownloadListener? = null
    var downloadUrlChecker: DownloadUrlChecker? = null

    lateinit var callBack: (String) -> Unit

    /**
     * Starts false and is only set to true, by notifyReady.
     */
    val readyLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * One timer thread per bridge, shared by every timeout task it schedules.
     */
    private val timeoutTimer = Timer()
    private var timeoutTask: TimerTask? = null

    fun notifyReady() {
        // Chooses the method name sent to the page from the stored backend support check.
        val version = if (sharedPrefsStorage.isBackendVersionSupported()) "initialize" else "engageHello"
        val url = "javascript:invokeMethod('{ \"method\": \"$version\" }');"
        // Posted to the view because bridge methods are called off the main thread and loadUrl
        // must run on the view's thread; for the same reason, readiness uses postValue.
        webView.get()?.run {
            post { loadUrl(url) }
        }
        readyLiveData.postValue(true)
    }

    @JavascriptInterface
    fun postMessage(event: String) {
        Logger3.debug("Got a postMessage call: $event")

        Logger3.debug("Event: ${jsonParser.decodeFromString<AuthMessage>(event)}")
        // A payload that fails to decode throws out of postMessage before any branch runs.
        val message = jsonParser.decodeFromString<AuthMessage>(event)

        when (message) {
            is ShowProfile -> callBack.invoke(
                "https://${sharedPrefsStorage.getDomain()}/profile/${message.userId}/info"
            )

            is Transition -> {
                val params = message.params
                when (message.name) {
                    "news" -> {
                        /* do nothing */
                    }
                    "error" -> {
                        /* do nothing */
                    }
                    "front.login" -> Logger3.debug("front.login Received as User is updated/deleted")
                    else -> {
                        when {
                            // Any name with this prefix needs params; null params makes error
                            // throw an IllegalStateException.
                            message.name?.startsWith("main.profile.") == true -> callBack.invoke(
                                "https://${sharedPrefsStorage.getDomain()}/profile/${
                                    when (params) {
                                        null -> error("idOrSlug is null")
                                        else -> params["idOrSlug"].toString()
                                    }
                                }/info"
                            )
                            message.name == "main.page.show" -> when (params) {
                                null -> {
                                }
                                else -> callBack.invoke(
                                    "https://${sharedPrefsStorage.getDomain()}/apps/${params["slug"]}"
                                )
                            }
                            message.name == "main.page.show.apps.blog.list.view" -> when (params) {
                                null -> {
                                }
                                else -> {
                                    News(
                                        id = params["id"].toString(),
                                        appId = params["appIdOrSlug"].toString(),
                                        senderId = null
                                    )
                                    callBack.invoke(
                                        "https://${sharedPrefsStorage.getDomain()}/apps/blog/${params["appIdOrSlug"]}/${params["idOrSlug"]}"
                                    )
                                }
                            }
                            // An empty path opens the library app's root; otherwise the path is
                            // appended after the app segment.
                            message.name == "main.fileLibrary" -> when (params) {
                                null -> {
                                }
                                else -> callBack.invoke(
                                    params["path"].toString().let { path ->
                                        when (path.isNotEmpty()) {
                                            true -> "https://${sharedPrefsStorage.getDomain()}/apps/${params["fileLibraryApp"]}/$path"
                                            else -> "https://${sharedPrefsStorage.getDomain()}/apps/${params["fileLibraryApp"]}"
                                        }
                                    }
                                )
                            }
                            message.name == "front.maintenance" -> Logger3.info("FRONT")
                            // A null url makes this comparison false, so such messages fall
                            // through and are ignored.
                            message.url?.startsWith("/engage/") == false -> callBack.invoke("https://${sharedPrefsStorage.getDomain()}${message.url}")
                            else -> {
                                /* can be ignored */
                            }
                        }
                    }
                }
            }
            is AuthServiceLogin -> {
                // Login finished before the timeout fired, so the pending task is dropped before
                // readiness is announced.
                timeoutTask?.cancel()
                timeoutTask = null
                notifyReady()
            }
            is ContextLoaded -> {
                timeoutTask?.cancel()
                // Any earlier task is cancelled and a new one created, since a cancelled TimerTask
                // cannot be scheduled again. The new task fires after 15000 ms unless
                // AuthServiceLogin cancels it first.
                timeoutTask = AttachmentAdapter(this).also { timeoutTimer.schedule(it, 15000L) }
            }
        }
    }
}
