/*
 * Keeps the page state: the app to open, read once from the saved state under "evtaFen", and a
 * state flow of the two display strings. The flow starts with empty strings, and init calls
 * loadButtonLabels, which fills them from a coroutine, so the first frame shows blank text.
 */
package app.evtafen

import androidx.lifecycle.SavedStateHandle
import app.deeplink.TranslatedViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import repository.TranslationsRepository

@HiltViewModel
class EvtaFenViewModel @Inject constructor(
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository) {

    /**
     * Null when the arguments carry no "evtaFen" entry; the button click then does nothing.
     */
    val evtaFen: AppResponse? = savedStateHandle.get<AppResponse>("evtaFen")
    val uiState = MutableStateFlow(EvtaFenTranslationsUiModel("", ""))
    val uiStateFlow = uiState

    init {
        loadButtonLabels()
    }
}
