// Stands in for androidx.recyclerview:recyclerview-selection (no registry here serves it), under the
// minified names that app/channels/ui calls: the selection (v_2), its observer (x_2), the tracker (e_2),
// the resettable contract (q_2) and the types that the app's key provider and item lookup implement.
package u4

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Something that keeps selection or gesture state and can be cleared. */
interface q_2 {
    fun isResetRequired(): Boolean
    fun reset()
}

/** Maps adapter positions to selection keys and back (-1: no such key). */
interface ItemKeyProvider<K> {
    fun getKey(position: Int): K?
    fun getPosition(key: K): Int
}

/** The item under a touch point. */
open class ItemDetails<K>(val position: Int, val selectionKey: K?)

/** Finds the item under a MotionEvent, or null over empty space. */
interface ItemDetailsLookup<K> {
    fun getItemDetails(e: MotionEvent): ItemDetails<K>?
}

/** Which keys may be selected or deselected. */
interface SelectionPredicate<K> {
    fun canSetStateForKey(key: K, nextState: Boolean): Boolean
    fun canSelectMultiple(): Boolean
}

fun interface DragStartListener {
    fun onDragInitiated(e: MotionEvent): Boolean
}

fun interface ItemActivatedListener<K> {
    fun onItemActivated(item: ItemDetails<K>, e: MotionEvent): Boolean
}

fun interface ContextClickListener {
    fun onContextClick(e: MotionEvent): Boolean
}

/** Where a band selection may begin. */
fun interface BandPredicate {
    fun canInitiate(e: MotionEvent): Boolean
}

/** Moves keyboard focus along with pointer selection. */
interface FocusDelegate<K> {
    fun focusItem(item: ItemDetails<K>)
    fun clearFocus()
}

/** The selected keys, in the order they were selected. */
class v_2<K> : Iterable<K> {
    internal val keys = LinkedHashSet<K>()

    fun size(): Int = keys.size

    fun contains(key: K?): Boolean = key != null && key in keys

    fun isEmpty(): Boolean = keys.isEmpty()

    override fun iterator(): Iterator<K> = keys.toList().iterator()
}

/** Told of selection changes; b() after every change. */
abstract class x_2<in K> {
    open fun onItemStateChanged(key: K, selected: Boolean) {}

    open fun onSelectionCleared() {}

    open fun b() {}
}

/** Counts the selection operations (gesture or band) under way. */
class OperationMonitor {
    private var count = 0

    fun start() {
        count++
    }

    fun stop() {
        if (count > 0) count--
    }

    fun isStarted(): Boolean = count > 0

    /** Clears the count when a gesture is cut off. */
    @JvmField
    val D: q_2 = object : q_2 {
        override fun isResetRequired() = count > 0

        override fun reset() {
            count = 0
        }
    }
}

/**
 * The selection tracker: keeps the selected keys ([e]), tells the observers ([i]) of each change,
 * extends a range from an anchor for drag selection, and drops keys whose items leave the adapter
 * ([L], the adapter's data observer).
 */
class e_2<K>(
    val selectionId: String,
    private val keyProvider: ItemKeyProvider<K>,
    private val predicate: SelectionPredicate<K>,
    val storage: Any?,
) : q_2 {

    @JvmField
    val e = v_2<K>()

    @JvmField
    val i: MutableList<x_2<K>?> = ArrayList()

    private var anchor = -1
    private val rangeKeys = HashSet<K>()

    fun hasSelection(): Boolean = !e.isEmpty()

    fun isSelected(key: K?): Boolean = e.contains(key)

    fun select(key: K): Boolean {
        if (key in e.keys || !predicate.canSetStateForKey(key, true)) return false
        if (!predicate.canSelectMultiple()) clearKeys()
        e.keys.add(key)
        itemChanged(key, true)
        changed()
        return true
    }

    fun deselect(key: K): Boolean {
        if (key !in e.keys || !predicate.canSetStateForKey(key, false)) return false
        e.keys.remove(key)
        itemChanged(key, false)
        if (e.isEmpty()) anchor = -1
        changed()
        return true
    }

    /** Clears the selection; false when nothing was selected. */
    fun e(): Boolean {
        if (e.isEmpty()) return false
        clearKeys()
        anchor = -1
        for (observer in i.toList()) observer?.onSelectionCleared()
        changed()
        return true
    }

    /** Starts a range at [position]: selects its item and makes it the anchor. */
    fun startRange(position: Int) {
        val key = keyProvider.getKey(position) ?: return
        select(key)
        anchor = position
        rangeKeys.clear()
    }

    fun isRangeActive(): Boolean = anchor >= 0

    /** Selects every item from the anchor to [position]; items that fell out of the range are dropped. */
    fun extendRange(position: Int) {
        if (anchor < 0 || position < 0) return
        val wanted = HashSet<K>()
        for (p in minOf(anchor, position)..maxOf(anchor, position)) {
            if (p == anchor) continue
            keyProvider.getKey(p)?.let { wanted.add(it) }
        }
        for (key in rangeKeys.toList()) {
            if (key !in wanted) {
                rangeKeys.remove(key)
                deselect(key)
            }
        }
        for (key in wanted) {
            if (key !in rangeKeys && select(key)) rangeKeys.add(key)
        }
    }

    fun endRange() {
        rangeKeys.clear()
    }

    /** Makes the selection exactly the given keys of a band: keys outside [previous] + [keys] stay. */
    fun setProvisional(previous: Set<K>, keys: Set<K>) {
        for (key in previous) if (key !in keys) deselect(key)
        for (key in keys) if (key !in previous) select(key)
    }

    override fun isResetRequired(): Boolean = hasSelection() || anchor >= 0

    override fun reset() {
        e()
        anchor = -1
        rangeKeys.clear()
    }

    private fun clearKeys() {
        for (key in e.keys.toList()) {
            e.keys.remove(key)
            itemChanged(key, false)
        }
    }

    private fun itemChanged(key: K, selected: Boolean) {
        for (observer in i.toList()) observer?.onItemStateChanged(key, selected)
    }

    private fun changed() {
        for (observer in i.toList()) observer?.b()
    }

    /** Drops selected keys whose items are gone. */
    private fun dropMissing() {
        var dropped = false
        for (key in e.keys.toList()) {
            if (keyProvider.getPosition(key) < 0) {
                e.keys.remove(key)
                itemChanged(key, false)
                dropped = true
            }
        }
        if (dropped) changed()
    }

    @JvmField
    val L: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = dropMissing()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dropMissing()
    }
}
