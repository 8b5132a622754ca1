package app.chat2

import android.widget.ProgressBar
import app.callbacks.ObserverFunction

/** Shows an upload's progress (in percent, as the uploader reports it) on the upload row's progress bar. */
class UploadProgressListener(private val progressBar: ProgressBar) : ObserverFunction {
    override fun invoke(p1: Any?): Any? {
        progressBar.progress = (p1 as Float).toInt()
        return Unit
    }
}
