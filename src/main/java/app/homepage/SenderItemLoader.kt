/*
 * Loads the sender for senderId and posts it to the view model's senderItem; a null result posts
 * nothing.
 */
package app.homepage

class SenderItemLoader(
    private val viewModel: HomepageViewModel,
    private val senderId: String,
) {

    suspend operator fun invoke() {
        val teaser = viewModel.homepageRepository.loadSender(senderId)
        if (teaser != null) {
            viewModel.senderItem.postValue(teaser)
        }
    }
}
