/*
 * Fills both display strings with translations inside viewModelScope, so the work stops when the
 * view model is cleared. Both fields change in one update.
 */
package app.evtafen

import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun EvtaFenViewModel.loadButtonLabels() {
    viewModelScope.launch {
        uiState.update {
            it.copy(
                buttonLabel = translate(R.string.nonnative_app_open),
                nonNativeText = translate(R.string.nonnative_app_content)
            )
        }
    }
}
