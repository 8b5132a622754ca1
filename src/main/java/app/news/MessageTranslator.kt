package app.news

import java.util.Locale

class MessageTranslator(
    private val viewModel: CommentListItem,
    private val controller: NewsViewModel,
) {
    suspend fun translate() {
        // Only request a translation when none is stored yet; otherwise just toggle its visibility.
        if (viewModel.comment.translatedMessage.isNullOrEmpty()) {
            // A null message is sent as an empty string rather than skipping the request.
            val comment = viewModel.comment
            val response = controller.jitTranslationRepository.translateTextFrom(
                comment.id,
                "MESSAGE".lowercase(Locale.ROOT),
                text = comment.message ?: ""
            ) ?: return
            // When the translation request returns null, nothing is stored and the displayed flag
            // stays as it was.
            if (response != null) {
                controller.commentDaoWrapper.updateTranslation(viewModel.comment.id, response.translation)
            }
            controller.commentDaoWrapper.setTranslationDisplayed(viewModel.comment.id, !viewModel.comment.isTranslationDisplayed)
            return
        }
        controller.commentDaoWrapper.setTranslationDisplayed(viewModel.comment.id, !viewModel.comment.isTranslationDisplayed)
    }
}
