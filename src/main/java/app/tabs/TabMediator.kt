/*
 * Coordinates several jobs through five untyped fields whose meaning depends on the constructor
 * used. In queue mode, dispatch holds items in a lock-guarded list until flushPending runs once;
 * after that, items go straight to the callback, and cancel can remove an item that is still
 * waiting. In tab mode, attach links a TabLayout and a ViewPager2 with listeners and an adapter
 * observer, and syncTabs then rebuilds the tabs from the adapter count. dispatchUpdates and
 * setScrollPosition read the same fields as hit-testing and range-tracking objects instead.
 */
package app.tabs

import dispatch.KudosViewModel
import observers.PagerAdapterObserver
import app.news.PagerTrackingCallback
import visibility.CommunityVisibility
import adapters.RecyclerAdapter
import heights.HeightState
import mediation.TabSelectionListener
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import comments.CommentViewModel
import hits.SortComparators
import prefs.PreferenceEditor
import emit.EmitContinuation
import positions.PositionSource
import mediation.TabPageListener
import cleanup.Releaser
import sync.Monitor
import hits.HitResults
import pointers.HitDispatcher
import pointers.PointerChange
import pointers.PointerChanges
import producers.ChangeProducer
import store.ChangeMap
import geometry.Offsets
import checks.Checks

class TabMediator {
    // The fields serve several unrelated roles; their types depend on the constructor used.
    var target: Any? = null
    var pager: Any? = null
    var pending: Any? = null
    /**
     * attach treats this as an attached flag, flushPending and detach as a one-time latch, and
     * dispatchUpdates as a reentrancy guard.
     */
    var attached: Boolean = false
    /**
     * Holds a ReentrantLock in queue mode and the pager's adapter after attach; other methods cast
     * it to Monitor, HitResults or CommunityVisibility.
     */
    var lock: Any? = null

    constructor()

    /**
     * Queue mode: target receives each item, pending holds the items until the flush, and dispatch
     * invokes pager as its flush condition.
     */
    constructor(callbackInvoker: (Any?) -> Unit, condition: EmitContinuation) {
        target = callbackInvoker
        pager = condition
        this.lock = ReentrantLock()
        pending = ArrayList<Any?>()
    }

    /**
     * Tab mode: pending configures each new tab, and lock stays null until attach stores the
     * adapter.
     */
    constructor(target: TabLayout, pager: ViewPager2, listener: TabSelectionListener) {
        this.target = target
        this.pager = pager
        this.pending = listener
    }

    fun detach() {
        // The check and the set happen under the monitor, so only the first call goes on to
        // release; every later call returns early.
        synchronized(lock as Monitor) {
            if (attached) {
                return
            }
            attached = true
        }
        Releaser.release(pager as CommentViewModel)
        // An IOException from close is swallowed, so detach still finishes when closing fails.
        try {
            (target as KudosViewModel).close()
        } catch (e: IOException) {
        }
    }

    fun attach() {
        val tabLayout = target as TabLayout
        val viewPager = pager as ViewPager2
        if (attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        // The adapter is kept in lock because syncTabs reads its count from there.
        lock = viewPager.adapter
        if (lock == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        attached = true
        val tabLayoutOnPageChangeCallback = TabPageListener(tabLayout)
        (viewPager.D.b as ArrayList<Any?>).add(tabLayoutOnPageChangeCallback)
        val onTabSelectedListener = PagerTrackingCallback(viewPager, 1)
        val list = tabLayout.R0
        if (!list.contains(onTabSelectedListener)) {
            list.add(onTabSelectedListener)
        }
        val pagerAdapterObserver = PagerAdapterObserver(this, 3)
        (lock as RecyclerAdapter<*>).addObserver(pagerAdapterObserver)
        // Tabs are rebuilt before the scroll position is set, so the position refers to tabs that
        // already exist.
        syncTabs()
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true, true, true)
    }

    /**
     * The check outside the lock is a fast path, and the check inside makes the latch atomic. Only
     * the call that flushes returns true.
     */
    fun flushPending(): Boolean {
        val callback = target as ((Any?) -> Unit)?
        val l = pending as ArrayList<Any?>?

        if (attached)
            return false

        val mutex = lock as ReentrantLock
        val iterable: Iterable<Any?>
        try {
            mutex.lock()
            if (attached) {
                return false
            }
            attached = true
            // Copying the list lets it be cleared before the lock is released.
            iterable = l!!.toList()
            l.clear()
        } finally {
            mutex.unlock()
        }

        // Items are delivered in insertion order after unlocking, so the callbacks never run while
        // the lock is held.
        for (o in iterable) {
            callback!!.invoke(o)
        }
        return true
    }

    /**
     * When the adapter is null, only h runs. Otherwise one tab per adapter position is configured
     * with its index and appended unselected.
     */
    fun syncTabs() {
        val tabLayout = target as TabLayout
        tabLayout.h()
        val adapter: RecyclerAdapter<*>? = lock as RecyclerAdapter<*>?
        if (adapter != null) {
            val count = adapter.count()
            for (i in 0 until count) {
                val tab = tabLayout.g()
                (pending as TabSelectionListener).configureTab(tab, i)
                tabLayout.addTab(tab, tabLayout.i_3.size, false)
            }
            if (count > 0) {
                // Selection is clamped to the last tab: with 3 tabs and current item 5, tab 2 is
                // selected. The count > 0 guard keeps this away from an index of -1.
                val min = (tabLayout.getTabCount() - 1).coerceAtMost((pager as ViewPager2).getCurrentItem())
                if (min != tabLayout.selectedTabPosition) {
                    val selected = tabLayout.f(min)
                    tabLayout.selectTab(selected, true)
                }
            }
        }
    }

    // Bit 0 holds the dispatch result; bit 1 is set when an unconsumed change has a non-zero delta.
    fun dispatchUpdates(event: PreferenceEditor, source: PositionSource, issueMetaData: Boolean): Int {
        val controller = pager as HitDispatcher
        val proposalDb = lock as HitResults

        // A nested call made while a dispatch is running returns 0. The finally block clears the
        // guard even when an exception is thrown.
        if (attached) return 0
        try {
            attached = true
            val proposal = (pending as ChangeProducer).produce(event, source)

            val issues = proposal.changes as ChangeMap
            // noEntity stays true only when no change is down or was down; in that case hits are
            // collected for every change, not only for new downs.
            var noEntity = true
            for (i in 0 until issues.size()) {
                val issue = issues.valueAt(i) as PointerChange
                if (issue.down || issue.wasDown) {
                    noEntity = false
                    break
                }
            }

            for (i in 0 until issues.size()) {
                val issue = issues.valueAt(i) as PointerChange
                if (noEntity || PointerChanges.isNewDown(issue)) {
                    (target as SortComparators).collectHits(
                        issue.position,
                        lock as HitResults,
                        issue.type,
                        true
                    )
                    // The results go to the controller under this change's id. They are then
                    // cleared, so the next change starts from an empty buffer (collectHits fills
                    // the same object).
                    if (!proposalDb.entries.isEmpty()) {
                        controller.addHits(proposalDb, issue.id, PointerChanges.isNewDown(issue))
                        proposalDb.clear()
                    }
                }
            }

            val result = if (controller.dispatch(proposal, issueMetaData)) 1 else 0

            // Bit 1 is set when a change with a non-zero delta is consumed; with a dispatch result
            // of true, the return value is then 1 or 2 = 3.
            if (!proposal.skipMovementCheck) {
                var clean = true
                for (i in 0 until issues.size()) {
                    val issue = issues.valueAt(i) as PointerChange
                    if (!Offsets.same(PointerChanges.delta(issue, true), 0L)) {
                        if (issue.isConsumed()) {
                            clean = false
                            break
                        }
                    }
                }
                if (!clean) return result or 2
            }

            return result
        } finally {
            attached = false
        }
    }

    fun dispatch(o: Any?) {
        val callback = target as ((Any?) -> Unit)?
        val condition = pager as (() -> Boolean)?
        var handled = false

        if (condition != null && condition()) {
            flushPending()
        }
        // Once the flush has run, items skip the queue.
        if (attached) {
            callback!!(o)
        } else {
            val l = pending
            val mutex = lock as ReentrantLock
            try {
                mutex.lock()
                // This recheck covers a flush that completes between the outer check and taking
                // the lock; such an item is delivered directly instead of being queued behind a
                // finished flush.
                if (!attached) {
                    l as ArrayList<Any?>
                    l.add(o)
                    handled = true
                }
            } finally {
                mutex.unlock()
            }
            if (!handled) {
                callback!!(o)
            }
        }
    }

    /**
     * Removes the first equal item if it is still queued; after the flush the list is empty, so
     * nothing changes.
     */
    fun cancel(o: Any?) {
        val l = pending
        val mutex = lock as ReentrantLock
        try {
            mutex.lock()
            l as ArrayList<Any?>
            l.remove(o)
        } finally {
            mutex.unlock()
        }
    }

    fun setScrollPosition(index: Int, offset: Int) {
        val asFloat = index.toFloat()
        // Checks.fail receives any negative index.
        if (!(asFloat >= 0.0f)) {
            Checks.fail("Index should be non-negative ($index)")
        }
        (target as HeightState).update(index)
        val stateActor = lock as CommunityVisibility

        // The window is recomputed only when the index changes, so repeated calls with the same
        // index write nothing.
        if (index != stateActor.lastIndex) {
            stateActor.lastIndex = index
            val base = (index / 30) * 30 // Round down to a multiple of 30.

            val range = base - 100
            val range2 = base + 130
            // The window spans the bucket of 30 plus 100 on each side and is clamped at 0. Index
            // 75 gives base 60 and the range 0 until 190; index 130 gives 20 until 250.
            val clipRange = kotlin.math.max(range, 0) until range2

            stateActor.range.value = clipRange
        }
        (pager as HeightState).update(offset)
    }
}
