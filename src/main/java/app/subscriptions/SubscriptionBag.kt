package app.subscriptions

import kotlinx.coroutines.Job

/** The requests a view model has running, cancelled all at once when it is cleared. */
class SubscriptionBag(capacity: Int) {
    private val jobs = ArrayList<Job>(capacity)

    fun add(job: Job) {
        jobs.add(job)
    }

    fun clear() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
