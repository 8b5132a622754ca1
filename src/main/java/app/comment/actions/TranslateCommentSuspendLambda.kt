/*
 * Switches a comment between its original text and its translation. It asks the translation
 * repository only when no translation is stored yet, and saves the result through the comment DAO
 * wrapper.
 */
package app.comment.actions

import app.news.CommentListItem
import java.util.Locale

internal class TranslateCommentSuspendLambda(
    private val request: CommentListItem,
    private val viewModel: CommentViewModel
) {
    suspend operator fun invoke() {
        val db = viewModel.commentDaoWrapper
        val comment = request.comment
        val previousTranslation = comment.translatedMessage
        // With a translation already stored, no request is made. The flag is flipped from the
        // value held in the list item, so a tap on a shown translation hides it.
        if (!previousTranslation.isNullOrEmpty()) {
            db.setTranslationDisplayed(
                commentId = comment.id,
                isDisplayed = !comment.isTranslationDisplayed,
            )
            return
        }
        val next = viewModel.jitTranslationRepository.translateTextFrom(
            comment.id,
            "MESSAGE".lowercase(Locale.ROOT),
            text = comment.message.orEmpty(),
        ) ?: return
        // If translation returns null (a failed request), nothing is stored and the displayed flag
        // stays as it was.
        next?.let {
            db.updateTranslation(
                comment.id,
                it.translation,
            )
        }
        // This inverts the flag captured from the list item: for example, false becomes true, so
        // the newly stored translation is shown.
        db.setTranslationDisplayed(
            commentId = comment.id,
            isDisplayed = !comment.isTranslationDisplayed,
        )
    }
}
