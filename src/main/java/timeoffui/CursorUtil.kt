package timeoffui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dashboard.TimeoffUiModel
import theme.appTypography

/** The two cards of the dashboard's time-off section, each from the section's [TimeoffUiModel]. */
object CursorUtil {

    /** The user's day-off balance: its title, the days left with their unit, and whether any are left. */
    @Composable
    fun bindTimeoffList(timeoff: TimeoffUiModel) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(timeoff.dayoffTitle, style = appTypography.titleMedium)
            timeoff.dayoffBalance?.let { Text("$it ${timeoff.dayoffBalanceDescription}") }
            Text(timeoff.dayoffDescription)
        }
    }

    /** The user's next absence: its title, its length, and its first and last day where one is planned. */
    @Composable
    fun bindTimeoffDetail(timeoff: TimeoffUiModel) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(timeoff.absenceTitle, style = appTypography.titleMedium)
            Text(timeoff.absenceDescription)
            if (timeoff.absenceStartTime != null) {
                Text("${timeoff.absenceStartTime} ${timeoff.absenceStartMonth} – ${timeoff.absenceEndTime} ${timeoff.absenceEndMonth}")
            }
        }
    }
}
