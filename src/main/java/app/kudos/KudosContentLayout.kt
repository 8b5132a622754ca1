/*
 * Lays out the scrollable body of the create screen from plain values and State objects given by
 * the caller. The State fields are read with .value while composing, so a change to any of them
 * makes this layout compose again. isV2EnabledOldFlow picks the form. When true, it shows
 * PreviewToggle, the MessageTextField, a spacer and KudosContent with the categories and selected
 * theme. When false, it shows the MessageTextField followed by PollContent. SubmitBar comes last
 * in both forms.
 */
package app.kudos

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.TextCallback as ContentExtras
import app.autocomplete.ContactAutoCompleter as FormattingOptions
import app.lifecycle2.UrlResolver as ImageUrlFormatter
import model.response.KudosCategory
import app.timeline2.ClickSender as ContentOptions
import analytics.TranslationRepository as TranslationsRepository
import app.model3.CurrentUserState
import app.belrorel.SenderItem
// The screen's view model and labels, and the form's pieces, as PollContent.kt names them.
import app.kudos.TimelineCreateViewModel as KudosViewModel
import app.kudos.CreatePollOrKudosUiModel as KudosLabels
import app.kudos.KudosInfo as PreviewToggle
import app.kudos.KudosEditTextFactory as MessageTextField
import app.kudos.KudosForm as KudosContent
import app.kudos.PollOptionsEditor as PollContent
import app.kudos.KudosEventHandler as SubmitBar

/**
 * Holds everything the form needs, so invoke takes only the caller's paddingValues. The plain
 * fields stay fixed for this instance, while the State fields are read fresh on each composition.
 */
class KudosContentLayout(
    private val isV2EnabledOldFlow: Boolean,
    private val context: Context,
    private val formattingEnabled: Boolean,
    private val viewModel: KudosViewModel,
    private val formattingOptions: FormattingOptions,
    private val coilImageLoader: coil.ImageLoader,
    private val imageUrlFormatter: ImageUrlFormatter,
    private val contentOptions: ContentOptions,
    private val contentExtras: ContentExtras,
    private val onSubmit: () -> Unit,
    private val markwon: io.noties.markwon.Markwon,
    private val translationsRepository: TranslationsRepository,
    private val readOnly: Boolean,
    private val categories: List<KudosCategory>,
    private val currentUserState: CurrentUserState,
    private val labels: State<KudosLabels>,
    private val previewFlag: State<Boolean>,
    private val text: State<String>,
    private val selectedTheme: State<KudosCategory>,
    private val contentItems: State<List<SenderItem>>,
    private val optionEnabled: State<Boolean>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box {
            // Modifiers apply in order: first the caller's padding, then 16dp on each side, then
            // 5dp on top and 16dp at the bottom. All of them sit outside verticalScroll, so the
            // padding stays fixed while the content scrolls inside it. rememberScrollState keeps
            // the scroll position across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .padding(top = 5.dp, bottom = 16.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // PreviewToggle appears only in the isV2EnabledOldFlow form, where it sits above
                // the text field with the current labels and preview flag.
                if (isV2EnabledOldFlow) {
                    PreviewToggle(labels.value, previewFlag.value)
                }
                // The text field is placed in both forms. It gets the current text value and
                // isV2EnabledOldFlow as read during this composition.
                MessageTextField(
                    labels.value,
                    context,
                    text.value,
                    isV2EnabledOldFlow,
                    formattingEnabled,
                    viewModel,
                    formattingOptions,
                )
                // The 16dp spacer exists only in this branch, and it separates the text field from
                // KudosContent.
                if (isV2EnabledOldFlow) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // KudosContent gets the selectedTheme, text, contentItems and optionEnabled
                    // values as read now. It also gets the categories list and readOnly unchanged,
                    // along with onSubmit.
                    KudosContent(
                        labels.value,
                        viewModel,
                        coilImageLoader,
                        imageUrlFormatter,
                        contentOptions,
                        contentExtras,
                        selectedTheme.value,
                        text.value,
                        contentItems.value,
                        onSubmit,
                        markwon,
                        translationsRepository,
                        context,
                        optionEnabled.value,
                        readOnly,
                        categories,
                    )
                } else {
                    // In the other form, the poll editor needs only the view model.
                    PollContent(viewModel)
                }
                // SubmitBar follows both branches, so it ends the scrolling column in either form.
                SubmitBar(currentUserState, viewModel, isV2EnabledOldFlow, context)
            }
        }
    }
}
