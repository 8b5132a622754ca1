/*
 * Both kinds behave the same: the string is forced non-null, so null throws, and is passed to the
 * uploader's observeUpload.
 */
package app.sync

internal class FeatureCallback(
        private val owner: AttachmentManager,
        private val kind: Int
) : (String?) -> Any? {
    override fun invoke(p: String?): Any? {
        return when (kind) {
            0 -> {
                owner.fileUploader.observeUpload(p!!)
            }
            else -> {
                owner.fileUploader.observeUpload(p!!)
            }
        }
    }
}
