package eventsui

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.viewModelScope
import app.event.details.EventStatusUpdateDispatcher
import app.model2.Event
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.launch

/**
 * The event's status button: unless the event is deleted or over, a tap offers attend, maybe and decline, and the
 * answer picked is sent for the event.
 */
class EventButtonClickListener(
    private val deleted: Boolean,
    private val event: Event,
    private val outdated: Boolean,
    private val activity: EventDetailsActivity,
    private val button: AppCompatButton,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (deleted || outdated) return
        val answers = listOf(EventStatus.ATTENDING, EventStatus.MAYBE_ATTENDING, EventStatus.NOT_ATTENDING)
        val menu = PopupMenu(activity, button)
        answers.forEachIndexed { index, status ->
            menu.menu.add(0, index, index, activity.getViewModel().eventRepository.getStatusLabel(status))
        }
        menu.setOnMenuItemClickListener { item ->
            val viewModel = activity.getViewModel()
            viewModel.viewModelScope.launch { EventStatusUpdateDispatcher(viewModel, event, answers[item.itemId]).dispatch() }
            true
        }
        menu.show()
    }
}
