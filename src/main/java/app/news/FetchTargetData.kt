/*
 * Forwards the feed entry, sender and target ids to replacePollAnswers.
 */
package app.news

suspend inline fun fetchTargetData(viewModel: NewsDetailViewModel, feedEntryId: String, senderId: String, targetId: String?): Unit {
    viewModel.widgetRepository.replacePollAnswers(feedEntryId, senderId, targetId)
}
