package eventsui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.event.details.EventDetailsFragment
import app.model2.Event
import com.quaranix.messenger.android.feature.events.EventDetailsActivity

/**
 * The event's status button: unless the event is deleted or over, a tap opens the reply sheet (EventDetailsFragment)
 * over the screen with the event's answers; the sheet sends the answer picked.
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
        EventDetailsFragment().apply {
            arguments = Bundle().apply { putSerializable("event_data", event) }
            host = this@EventButtonClickListener.activity
        }.show(activity.supportFragmentManager, "event_reply")
    }
}
