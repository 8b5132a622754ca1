/*
 * Builds the share screen's texts from translated string resources and writes them into the view
 * model's state flow. It retries until that write lands.
 */
package app.shareitem

import analytics.TranslationRepository
import com.quaranix.messenger.android.R

class LoadShareStringsJob(
    private val viewModel: ShareViewModel
) {
    fun loadShareStrings() {
        // This is a compare-and-set loop. The state read here is replaced only if no other writer
        // changed it in between; otherwise the texts are built again and the write is retried.
        while (true) {
            val oldState = viewModel.state.value
            // The cast throws ClassCastException if the repository is not a TranslationRepository.
            val translationsRepository = viewModel.translationsRepository as TranslationRepository
            val shareItemUiModel =
                ShareItemUiModel(
                    translationsRepository.getString(R.string.app_share_item_title),
                    translationsRepository.getString(R.string.app_share_item_info),
                    translationsRepository.getString(R.string.app_target_multi_category),
                    translationsRepository.getString(R.string.app_select_target),
                    translationsRepository.getString(R.string.app_select_sender),
                    translationsRepository.getString(R.string.app_add_a_message),
                    translationsRepository.getString(R.string.app_done),
                    translationsRepository.getString(R.string.app_cancel),
                    translationsRepository.getString(R.string.app_upload_confirmation_message_after_share),
                    translationsRepository.getString(R.string.app_upload_failed)
                )
            if (viewModel.state.compareAndSet(oldState, shareItemUiModel)) return
        }
    }
}
