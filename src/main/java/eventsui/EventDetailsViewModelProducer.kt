package eventsui

import com.quaranix.messenger.android.feature.events.EventDetailsActivity

/**
 * What the event details view model is made from: kind 0 the activity's view model factory, 1 its view model
 * store, 2 its default creation extras.
 */
class EventDetailsViewModelProducer<T>(private val activity: EventDetailsActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}
