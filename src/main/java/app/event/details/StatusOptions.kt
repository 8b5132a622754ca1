package app.event.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loader2.ChatNavigator
import com.quaranix.messenger.android.io.model.EventStatus

/** The screen that hosts the reply sheet (EventDetailsFragment.host): the event details screen. */
typealias StatusSelectionListener = eventsui.EventDetailsCallback

/** The reply sheet's injector in the fragment component (Hilt's generated injector; the sheet injects nothing). */
interface EventDetailsFragmentInjector

/** The reply sheet's answers, one row each with its label; a tap hands on the label and the answer. */
@Composable
fun ChatNavigator.showStatusOptions(statusOptions: List<Pair<String, EventStatus>>, onSelect: (String, EventStatus) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        statusOptions.forEach { (title, status) ->
            Text(title, Modifier.fillMaxWidth().clickable { onSelect(title, status) }.padding(16.dp))
        }
    }
}
