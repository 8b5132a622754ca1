/*
 * Reads one value from the activity's launch intent extras: type 0 yields the FileInfo stored
 * under "file", any other type the "hideDownloadButton" flag; both throw when extras are missing.
 */
package app.fileDetails.viewmodel

import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity

internal class ExtrasReader(private val activity: FileDetailsActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val extras = activity.intent.extras
                return (extras?.getSerializable("file") as FileInfo)
            }
            else -> {
                return (activity.intent.extras?.getBoolean("hideDownloadButton")!!)
            }
        }
    }
}
