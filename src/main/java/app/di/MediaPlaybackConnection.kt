/*
 * Keeps a binding to MediaPlaybackService and exposes the service object once Android reports the
 * connection. The bound flag makes repeated bind or unbind calls do nothing. mediaPlaybackService
 * stays null until onServiceConnected runs, and becomes null again after unbinding or a
 * disconnect.
 */
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import app.news.MediaPlaybackBinder

import com.quaranix.messenger.android.feature.home.news.MediaPlaybackService

class MediaPlaybackConnection constructor(val context: Context) : ServiceConnection {
    var mediaPlaybackService: MediaPlaybackService? = null
    val service get() = mediaPlaybackService
    private var bound = false

    /** Binds the playback service (created on demand); a bound connection stays as it is. */
    fun bindMediaPlaybackService() {
        if (bound) return
        // bound becomes true only when bindService succeeds, so a failed bind can be tried again.
        bound = context.bindService(Intent(context, MediaPlaybackService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /** Releases the binding; does nothing when not bound. */
    fun unbindMediaPlaybackService() {
        if (!bound) return
        bound = false
        context.unbindService(this)
        mediaPlaybackService = null
    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        // Any binder that is not a MediaPlaybackBinder makes this cast throw a ClassCastException.
        val binder = service as MediaPlaybackBinder
        mediaPlaybackService = binder.service
    }

    override fun onServiceDisconnected(arg0: ComponentName?) {
        mediaPlaybackService = null
    }
}
