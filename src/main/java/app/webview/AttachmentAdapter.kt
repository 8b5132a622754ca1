package app.webview

import java.util.TimerTask

/** The bridge's timeout after the web context loaded: reports the bridge ready when no login message came in time. */
class AttachmentAdapter(private val bridge: JavascriptBridge) : TimerTask() {
    override fun run() = bridge.notifyReady()
}
