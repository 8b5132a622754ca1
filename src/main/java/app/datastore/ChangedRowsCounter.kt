package app.datastore

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dashboard.SectionUiState
import dashboard.TimeoffUiModel
import kotlinx.coroutines.flow.StateFlow
import timeoffui.CursorUtil

/** The dashboard's section composables. */
object ChangedRowsCounter {

    /**
     * The time-off section of the dashboard: once its state holds a model, the day-off balance where the balance
     * loaded and the next absence where the absence list loaded.
     */
    @Composable
    fun TimeOffWidget(timeOffState: StateFlow<SectionUiState<TimeoffUiModel>>) {
        val state by timeOffState.collectAsState()
        val timeoff = state.uiModel ?: return
        Column {
            if (timeoff.isBalanceValid) CursorUtil.bindTimeoffList(timeoff)
            if (timeoff.isTimeoffValid) CursorUtil.bindTimeoffDetail(timeoff)
        }
    }
}
