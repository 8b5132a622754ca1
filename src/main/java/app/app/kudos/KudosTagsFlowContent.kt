package app.kudos

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import images.ImageUrlFormatter

@OptIn(ExperimentalLayoutApi::class)
class KudosTagsFlowContent(
    private val viewModel: KudosViewModel,
    private val onAddRecipient: () -> Unit,
    private val labels: KudosLabels,
    private val coilImageLoader: p5.i_2,
    private val imageUrlFormatter: ImageUrlFormatter,
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // One chip per selected recipient; the add button is always appended last, even when the
        // list is empty.
        for (recipient in viewModel.selectedRecipients) {
            RecipientChip(
                recipient,
                remember(viewModel) { RecipientItemAction(viewModel, 1) },
                coilImageLoader,
                imageUrlFormatter,
            )
        }
        AddRecipientButton(null, onAddRecipient, labels.addRecipientLabel, 0, 0.0f, null, null)
    }
}
