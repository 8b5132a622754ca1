/*
 * Wraps a MutableList by delegation and sends an event on changes for each successful add or
 * remove and for every clear. Other mutators, such as addAll or set, reach the list without
 * emitting.
 */
package ui.list

import observe.Observed
import subjects.EventSubject

class ObservableList<I>(
    val list: MutableList<I>
) : MutableList<I> by list, Observed {

    val changes = EventSubject<ObservedValue>()

    /** The plain items: changing them emits nothing, the caller emits the change itself. */
    val items: MutableList<I> get() = list

    override fun add(element: I): Boolean {
        synchronized(list) {
            val added = list.add(element)
            if (added)
                changes.onNext(ReadInput(element))
            return added
        }
    }

    override fun remove(element: I): Boolean {
        synchronized(list) {
            val removed = list.remove(element)
            if (removed)
                changes.onNext(AppInfo(element))
            return removed
        }
    }

    override fun clear() {
        synchronized(list) {
            list.clear()
        }
        // Sent after the lock is released, and sent even when the list was already empty.
        changes.onNext(EmitContinuation)
    }

}
