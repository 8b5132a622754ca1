/*
 * Describes a file more-options item whose id always equals `fileId`.
 */
package app.moreoptions

data class DocumentMoreOption(
    val fileId: String,
    val senderId: String,
    val fileName: String?,
) : MoreOptionItem {
    override val id: String
        get() = fileId
}
