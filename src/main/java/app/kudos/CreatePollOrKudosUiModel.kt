package app.kudos

/**
 * Holds the display strings for the poll and kudos creation screen, one field per label, hint or
 * message.
 */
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
)
