/*
 * Featured-post display fields as a ContentUiModel; profileImageUrl must always be passed, having
 * no default.
 */
package dashboard

data class FeaturedPostContentUiModel(
    override val id: String,
    override val title: String?,
    override val imageUrl: String?,
    override val senderNameInitials: String?,
    override val senderName: String?,
    override val profileImageUrl: String?
) : ContentUiModel()
