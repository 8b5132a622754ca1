package app.fileDetails.viewmodel

/**
 * mode is handed to triggerRefresh unchanged.
 */
class RefreshFileDetailsCoroutine(
    private val viewModel: FileDetailsViewModel,
    private val mode: Int
) {
    suspend operator fun invoke() {
        val result = viewModel.fileDetails.value
        // Does nothing until a result is loaded and it carries an id.
        if (result != null) {
            val repo = viewModel.fileDetailsRepository
            val details = result.value
            val id = details?.id
            if (id != null) {
                // The loaded file, whose counts the screen binds again on each stored change, counts the comment too.
                details.commentCount = mode
                repo.triggerRefresh(id, mode)
            }
        }
    }
}
