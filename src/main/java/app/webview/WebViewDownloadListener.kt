/*
 * Hands web view downloads to the system DownloadManager.
 */
package app.webview

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.app.Application

class WebViewDownloadListener(application: Application) : DownloadListener {

    private val context: Context = application

    override fun onDownloadStart(
        downloadUrl: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Forwards the cookies CookieManager holds for this URL so the download keeps the web
        // session. Only the URL argument is used, and the notification stays visible after
        // completion.
        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            addRequestHeader("Cookie", CookieManager.getInstance().getCookie(downloadUrl))
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
