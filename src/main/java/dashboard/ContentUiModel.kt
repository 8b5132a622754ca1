package dashboard

/** A content card of the dashboard (a featured post or an article) with its sender's name and pictures. */
abstract class ContentUiModel {
    abstract val id: String
    abstract val title: String?
    abstract val imageUrl: String?
    abstract val senderNameInitials: String?
    abstract val senderName: String?
    abstract val profileImageUrl: String?
}
