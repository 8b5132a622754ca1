/*
 * Watches each request the login web view makes and reads its headers without changing the
 * request. A current-user header is compared with the stored user id. When the two differ, local
 * database tables, global permissions, sync markers and queued attachment transfers are cleared
 * before the new id is saved. The preferences are the shared state that links one request to the
 * next, and navigation is left entirely to the web view.
 */
package app.auth.models

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.chat.AppPreferences
import app.persistence.MessagesSyncMarkerDao
import app.sync.AttachmentManager
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import app.content2.QueryFunction
import androidx.room.util.performBlocking

class CoyoWebViewClient(
    val sharedPrefsStorage: AppPreferences,
    val coyoDatabase: CoyoDatabase,
    val fileTransferManager: AttachmentManager,
    val syncMarkerDao: MessagesSyncMarkerDao,
) : WebViewClient() {

    /** The login page's web view and view model, which the web login screen hands in. */
    lateinit var webView: WebView
    lateinit var viewModel: LoginViewModel

    /**
     * Both overloads return false, so the web view loads every link itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        request?.apply {
            requestHeaders.apply {
                val clientIdHeader = this["X-Coyo-Client-ID"]
                clientIdHeader?.apply {
                    sharedPrefsStorage.preferences.getString("client_id", "").set(this)
                }
                val newUserId = this["X-Coyo-Current-User"]
                newUserId?.apply {
                    // This is the id saved by an earlier request: with "a" stored and "b" in the
                    // header, everything below is wiped and then "b" is saved.
                    val oldUserId = sharedPrefsStorage.getUserId()
                    // Another user is now signed in: drop the local data of the previous one.
                    if (this != oldUserId) {
                        coyoDatabase.clearAllTables()
                        sharedPrefsStorage.clearGlobalPermissions()
                        sharedPrefsStorage.clearSyncMarkers()
                        performBlocking(
                            syncMarkerDao.database,
                            false,
                            true,
                            QueryFunction(28)
                        )
                        fileTransferManager.transferQueue.cancelAll()
                    }
                    sharedPrefsStorage.setUserId(this)
                }
            }
        }
        // Headers are only read, and the superclass result lets the request load as usual.
        return super.shouldInterceptRequest(view, request)
    }
}
