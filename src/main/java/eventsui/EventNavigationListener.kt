package eventsui

import android.view.View
import com.quaranix.messenger.android.feature.events.EventDetailsActivity

/** The event details toolbar's navigation: kind 0 closes the screen. */
class EventNavigationListener(private val activity: EventDetailsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) activity.finish()
    }
}
