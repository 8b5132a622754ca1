package photodetail

import androidx.core.content.FileProvider
import app.model2.ImageSource
import app.photo.detail.PhotoDetailAdapter
import app.photo.detail.Share
import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity

/**
 * What the photo screen does with its view model's data: kind 0 shares the fetched image file, kind 1 shows the
 * images loaded when none were passed in.
 */
class PhotoDetailActions(private val activity: PhotoDetailActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val share = value as Share? ?: return
                val opener = activity.shareFetcher
                opener.shareFile(FileProvider.getUriForFile(activity, opener.authority, share.image), share.type)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val images = value as List<ImageSource>? ?: return
                val adapter = activity.binding.viewPager.adapter as PhotoDetailAdapter
                adapter.images.clear()
                adapter.images.addAll(images)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
