/*
 * Lists the message keys that get their own wording, and maps a key string to its constant by
 * exact, case-sensitive name. categoriesByKey is built once, when the companion loads. Looking up
 * an unknown key there gives null instead of the exception that valueOf would throw.
 */
package app.notification

/**
 * The notification message keys that the notification row words itself (NotificationViewHolder);
 * a notification's messageKey is the constant's name, any other key is shown as it is.
 */
enum class NotificationCategory {
    /**
     * Each constant's name is the key it matches, so renaming a constant changes which incoming
     * messageKey it catches.
     */
    BadgeAddedPer,
    BadgeRemovedPer,
    ChatAttachmentsToMessage,
    ChatDocumentsToChatWithInitialMessage,
    ChatDocumentsToMessage,
    ChatImageToMessage,
    ChatImagesToMessage,
    ChatInviteGuestsWithInitialMessage,
    ChatInviteGuestsWithInitialMessageWithCount,
    ChatInviteMembersWithInitialMessage,
    ChatInviteMembersWithInitialMessageWithCount,
    ChatInvitedToAWorkspace,
    ChatMessageInGroupConversationWithAttachments,
    ChatMessageInGroupConversationWithDocumentAttachments,
    ChatMessageInGroupConversationWithImagesAttachments,
    ChatMessageInGroupConversationWithVideosAttachments,
    ChatMessagesMixed,
    ChatSharedAttachments,
    ChatSharedDocument,
    ChatSharedImages,
    ChatSharedLinkToMessage,
    ChatSharedLinksToMessage,
    ChatSharedVideos,
    ChatVideosToMessage,
    Collab,
    DocumentNotificationMentionPer,
    EventExpiredNavigate,
    EventInviteNavigate,
    NotificationEntryMentioned,
    StreamNewsCommented,
    StreamNewsCreated,
    StreamWorkspaceChatMessageHasAttachmentOfType,
    UserWiki,
    WikiDocumentPendingReviewNavigate,
    WikiDocumentRefreshReviewNavigate,
    WikiDocumentUserUnVotedPer,
    WikiDocumentVotedPer;

    companion object {
        /**
         * Java callers read the map as a plain static field, without a getter.
         */
        @JvmField
        val categoriesByKey: Map<String, NotificationCategory> = entries.associateBy { it.name }
    }
}
