/*
 * Fills a flow row with one chip per initially selected recipient, each of which can remove its
 * recipient, and ends with a row that calls onAddRecipient.
 */
package app.kudos

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lifecycle2.UrlResolver as ImageUrlFormatter
import app.kudos.TimelineCreateViewModel as KudosViewModel
import app.kudos.CreatePollOrKudosUiModel as KudosLabels
import app.kudos.ContactChip as RecipientChip

@OptIn(ExperimentalLayoutApi::class)
class KudosTagsFlowContent(
    private val viewModel: KudosViewModel,
    private val onAddRecipient: () -> Unit,
    private val labels: KudosLabels,
    private val coilImageLoader: coil.ImageLoader,
    private val imageUrlFormatter: ImageUrlFormatter,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        for (recipient in viewModel.initialSelectedRecipients) {
            // The remove lambda is remembered per chip slot and keyed on viewModel. It takes the
            // item as its argument instead of capturing recipient, so the same lambda works for
            // whichever chip calls it.
            RecipientChip(
                recipient,
                remember(viewModel) { { item: app.belrorel.SenderItem -> viewModel.removeRecipient(item) } },
                coilImageLoader,
                imageUrlFormatter,
            )
        }
        // Placed after the loop, so the add row always follows the chips, even when there are
        // none.
        RemoveContactRow(onClick = onAddRecipient, text = labels.selectRecipientsLabel)
    }
}
