/*
 * Holds the text strings for a form that creates either a poll or a kudos post. Each of the
 * fourteen constructor strings is also exposed under a second name through a getter that returns
 * that field. Equality and copy cover only the constructor fields, not the getters.
 */
package app.kudos

data class CreatePollOrKudosUiModel(
    val titlePoll: String,
    val pollTextHint: String,
    val titleKudos: String,
    val post: String,
    val messageOnlyMemberCanSeeKudos: String,
    val messageAllUserCanSeeKudos: String,
    val titleSendKudosTo: String,
    val kudosMessageHint: String,
    val titleWriteMessage: String,
    val titleSelectKudosType: String,
    val textAddColleagues: String,
    val kudosTypeCelebrate: String,
    val kudosTypeAppreciate: String,
    val kudosTypeRecognize: String,
) {
    // The names that the form's pieces (PollContent) read.
    val pollTitle: String get() = titlePoll
    val pollInputHint: String get() = pollTextHint
    val kudosTitle: String get() = titleKudos
    val postLabel: String get() = post
    /**
     * The names cross over: kudosInfo returns the members-only message and pollInfo returns the
     * all-users message.
     */
    val kudosInfo: String get() = messageOnlyMemberCanSeeKudos
    val pollInfo: String get() = messageAllUserCanSeeKudos
    val recipientsTitle: String get() = titleSendKudosTo
    val kudosInputHint: String get() = kudosMessageHint
    val messageTitle: String get() = titleWriteMessage
    val kudosTypeTitle: String get() = titleSelectKudosType
    val selectRecipientsLabel: String get() = textAddColleagues
    val celebrateLabel: String get() = kudosTypeCelebrate
    val appreciateLabel: String get() = kudosTypeAppreciate
    val recognizeLabel: String get() = kudosTypeRecognize
}
