/*
 * Wraps a RecyclerView and works directly on its internal fields: the child list L, the holder
 * cache D.c, and each holder's position D, which r shifts. Position methods scan attached children
 * first and cached holders second, then set flags and request layout, so both sets of holders are
 * updated together. Touch helpers hit-test a MotionEvent down to a ChannelsViewHolder. The animate
 * methods either move a holder through g or queue it on one of the v4.k animator's lists, and n, t
 * and v pick the scroll axis from t0's p() and o().
 */
package app.channels.ui

import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import v4.U_2
import v4.k0_2

class ChannelsRecyclerHelper : w2.h_2 {
    val recyclerView: RecyclerView

    /**
     * The Char and Int parameters only select an overload, and every branch of either constructor
     * stores the same view.
     */
    constructor(view: RecyclerView, marker: Char) {
        recyclerView = view
    }

    constructor(recyclerView: RecyclerView, variant: Int) {
        when (variant) {
            1 -> this.recyclerView = recyclerView
            2 -> {
                U.e_2.n(recyclerView != null)
                this.recyclerView = recyclerView
            }
            else -> this.recyclerView = recyclerView
        }
    }

    /**
     * Picks the t0 call from op.a and passes op.b and op.d; code 4 also passes the view, and any
     * code other than 1, 2, 4 or 8 does nothing.
     */
    fun dispatchUpdate(op: v4.a_2) {
        val recyclerView = this.recyclerView
        when (op.a) {
            1 -> recyclerView.t0.j0(op.b, op.d)
            2 -> recyclerView.t0.m0(op.b, op.d)
            4 -> recyclerView.t0.o0(recyclerView, op.b, op.d)
            8 -> recyclerView.t0.l0(op.b, op.d)
        }
    }

    /**
     * Only holders whose n() is false can match. If two holders sit at position 5 and only the
     * second is outside L.D, the second is returned even though the first came earlier. If the
     * only match is in L.D, the result is null.
     */
    fun findViewHolderForPosition(position: Int): k0_2? {
        val recyclerView = this.recyclerView
        val childCount = recyclerView.L.o()
        var found: k0_2? = null
        for (index in 0 until childCount) {
            val holder = RecyclerView.Q(recyclerView.L.n(index))
            if (holder != null && !holder.n() && holder.D == position) {
                found = holder
                // A visible holder wins; a hidden one is only remembered.
                if (!(recyclerView.L.D as ArrayList<*>).contains(holder.e)) {
                    break
                }
            }
        }
        if (found != null) {
            if (!(recyclerView.L.D as ArrayList<*>).contains(found.e)) {
                return found
            }
            if (RecyclerView.G1) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
        }
        return null
    }

    /**
     * Hit-tests the point with E and wraps the holder of the child under it. A holder that is not
     * a ChannelsViewHolder makes the cast throw.
     */
    fun findChannelTouched(e: MotionEvent): AppRepository2? {
        val x = e.x
        val y = e.y
        val recyclerView = this.recyclerView
        val childView = recyclerView.E(x, y)
        if (childView != null) {
            val vh = recyclerView.P(childView) as ChannelsViewHolder
            return AppRepository2(vh)
        }
        return null
    }

    /**
     * Returns null when the holder has no channel. A null or other-typed holder from J makes the
     * cast throw.
     */
    fun getChannelId(index: Int): String? {
        val holder = this.recyclerView.J(index) as ChannelsViewHolder
        return holder.channel?.label
    }

    fun getVisibleHeight(): Int {
        val localRect = Rect()
        this.recyclerView.getGlobalVisibleRect(localRect)
        return localRect.height()
    }

    /**
     * Affects positions in [offsetStart, offsetStart + count); for example, offsetStart 3 and
     * count 2 affect positions 3 and 4. Attached holders count only while u() is false.
     */
    fun markItemsChanged(
        offsetStart: Int,
        count: Int,
        change: Any?,
    ) {
        val recyclerView = this.recyclerView
        val childCount = recyclerView.L.o()
        val positionEnd = count + offsetStart
        for (index in 0 until childCount) {
            val view = recyclerView.L.n(index)
            val holder = RecyclerView.Q(view)
            if (holder != null && !holder.u()) {
                val position = holder.D
                if (position >= offsetStart && position < positionEnd) {
                    holder.a(2)
                    // A null change calls a(1024). A non-null change is appended to the payload
                    // list Z only while bit 0x400 of Y is clear; that bit equals 1024, so payloads
                    // stop collecting once that bit is set. Z is created lazily, and its read-only
                    // view is kept in o0.
                    if (change == null) {
                        holder.a(1024)
                    } else if ((0x400 and holder.Y) == 0) {
                        var payloads = holder.Z
                        if (payloads == null) {
                            payloads = ArrayList()
                            holder.Z = payloads
                            holder.o0 = Collections.unmodifiableList(payloads)
                        }
                        payloads.add(change)
                    }
                    (view.layoutParams as U_2).D = true
                }
            }
        }
        val recycler = recyclerView.D
        val cachedViews = recycler.c
        // Walking backwards keeps the remaining indexes valid if g(index) removes that cache
        // entry.
        for (index in cachedViews.size - 1 downTo 0) {
            val holder = cachedViews[index] as k0_2?
            if (holder != null) {
                val position = holder.D
                if (position >= offsetStart && position < positionEnd) {
                    holder.a(2)
                    recycler.g(index)
                }
            }
        }
        recyclerView.o1 = true
    }

    /**
     * Shifts holders at or after offsetStart by count. Attached holders shift only while u() is
     * false; cached holders shift regardless. Inserting 2 at 4 moves position 4 to 6 and 7 to 9,
     * and leaves 3 alone.
     */
    fun offsetPositionsForInsert(
        offsetStart: Int,
        count: Int,
    ) {
        val recyclerView = this.recyclerView
        val childCount = recyclerView.L.o()
        for (index in 0 until childCount) {
            val holder = RecyclerView.Q(recyclerView.L.n(index))
            if (holder != null && !holder.u() && holder.D >= offsetStart) {
                if (RecyclerView.G1) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert attached child " + index + " holder " + holder +
                            " now at position " + (holder.D + count),
                    )
                }
                holder.r(count, false)
                recyclerView.k1.f = true
            }
        }
        val cachedViews = recyclerView.D.c
        val size = cachedViews.size
        for (index in 0 until size) {
            val holder = cachedViews[index] as k0_2?
            if (holder != null && holder.D >= offsetStart) {
                if (RecyclerView.G1) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert cached " + index + " holder " + holder + " now at position " +
                            (holder.D + count),
                    )
                }
                holder.r(count, false)
            }
        }
        // Layout is requested and n1 set after both passes, even when no holder moved.
        recyclerView.requestLayout()
        recyclerView.n1 = true
    }

    /**
     * The holder at offsetStart shifts by the full distance, and holders between shift one step
     * the other way. A move from 2 to 5 turns 2 into 5 and 3, 4, 5 into 2, 3, 4. A move from 5 to
     * 2 turns 5 into 2 and 2, 3, 4 into 3, 4, 5.
     */
    fun offsetPositionsForMove(
        offsetStart: Int,
        offsetEnd: Int,
    ) {
        val recyclerView = this.recyclerView
        val childCount = recyclerView.L.o()
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        if (offsetStart < offsetEnd) {
            start = offsetStart
            end = offsetEnd
            inBetweenOffset = -1
        } else {
            end = offsetStart
            start = offsetEnd
            inBetweenOffset = 1
        }
        for (index in 0 until childCount) {
            val holder = RecyclerView.Q(recyclerView.L.n(index))
            if (holder != null) {
                val position = holder.D
                if (position >= start && position <= end) {
                    if (RecyclerView.G1) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + index + " holder " + holder)
                    }
                    if (holder.D == offsetStart) {
                        holder.r(offsetEnd - offsetStart, false)
                    } else {
                        holder.r(inBetweenOffset, false)
                    }
                    recyclerView.k1.f = true
                }
            }
        }
        // Cached holders get the same range and offsets, recomputed here. Neither loop checks u().
        val cachedViews = recyclerView.D.c
        val cachedStart: Int
        val cachedEnd: Int
        val cachedOffset: Int
        if (offsetStart < offsetEnd) {
            cachedStart = offsetStart
            cachedEnd = offsetEnd
            cachedOffset = -1
        } else {
            cachedEnd = offsetStart
            cachedStart = offsetEnd
            cachedOffset = 1
        }
        val size = cachedViews.size
        for (index in 0 until size) {
            val holder = cachedViews[index] as k0_2?
            if (holder != null) {
                val position = holder.D
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == offsetStart) {
                        holder.r(offsetEnd - offsetStart, false)
                    } else {
                        holder.r(cachedOffset, false)
                    }
                    if (RecyclerView.G1) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + index + " holder " + holder)
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.n1 = true
    }

    /**
     * A missing wrapper or holder counts as -1, so the result is true only when a child is under
     * the point and its holder's c() is not -1.
     */
    fun hasTouchTarget(e: MotionEvent): Boolean {
        val touchPositionOffset = this.findChannelTouched(e)?.holder?.c() ?: -1
        return touchPositionOffset != -1
    }

    /**
     * Hit-tests twice, once inside hasTouchTarget and again here, and also requires a() on the
     * wrapper to be non-null.
     */
    fun hasTouchTargetWithHolder(e: MotionEvent): Boolean {
        if (this.hasTouchTarget(e)) {
            val touched = this.findChannelTouched(e)
            if (touched != null && touched.a() != null) {
                return true
            }
        }
        return false
    }

    fun animateAppearance(
        holder: k0_2,
        preInfo: Ac.i_2?,
        postInfo: Ac.i_2?,
    ) {
        val recyclerView = this.recyclerView
        holder.t(false)
        val animator = recyclerView.S0 as v4.k
        // Moves when the pre-layout position differs, otherwise fades the view in.
        val animated =
            if (preInfo != null && (preInfo.b != postInfo!!.b || preInfo.c != postInfo.c)) {
                animator.g(holder, preInfo.b, preInfo.c, postInfo.b, postInfo.c)
            } else {
                animator.l(holder)
                holder.e.alpha = 0.0f
                animator.i.add(holder)
                true
            }
        if (animated) {
            recyclerView.b0()
        }
    }

    /**
     * Hands the holder to D.l and h before animating. When postInfo is null, the view's current
     * left and top are the target.
     */
    fun animatePersistence(
        holder: k0_2,
        preInfo: Ac.i_2,
        postInfo: Ac.i_2?,
    ) {
        val recyclerView = this.recyclerView
        recyclerView.D.l(holder)
        recyclerView.h(holder)
        holder.t(false)
        val animator = recyclerView.S0 as v4.k
        val fromLeft = preInfo.b
        val fromTop = preInfo.c
        val view = holder.e
        val toLeft = if (postInfo == null) view.left else postInfo.b
        val toTop = if (postInfo == null) view.top else postInfo.c
        val animated: Boolean
        // A changed position first lays the view out at its target, so g animates from the old
        // corner. With pre (0, 0) and the view at (0, 120), the view is laid out at (0, 120) and
        // g(0, 0, 0, 120) is called. Otherwise, or when n() is true, the holder is queued on list
        // h.
        if (!holder.n() && (fromLeft != toLeft || fromTop != toTop)) {
            view.layout(toLeft, toTop, view.width + toLeft, view.height + toTop)
            animated = animator.g(holder, fromLeft, fromTop, toLeft, toTop)
        } else {
            animator.l(holder)
            animator.h.add(holder)
            animated = true
        }
        if (animated) {
            recyclerView.b0()
        }
    }

    /**
     * Calls r on the child and clears its animation before the view is removed.
     */
    fun removeItemAt(layoutPosition: Int) {
        val recyclerView = this.recyclerView
        val childAt = recyclerView.getChildAt(layoutPosition)
        if (childAt != null) {
            recyclerView.r(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(layoutPosition)
    }

    /**
     * Velocity goes to Y when t0.p() is true, else to X when t0.o() is true. The method returns
     * false without calling u0 when neither holds or the velocity truncates to 0, as 0.7f does.
     */
    override fun n(velocity: Float): Boolean {
        val recyclerView = this.recyclerView
        val velocityY: Int
        val velocityX: Int
        if (recyclerView.t0.p()) {
            velocityY = velocity.toInt()
            velocityX = 0
        } else if (recyclerView.t0.o()) {
            velocityX = velocity.toInt()
            velocityY = 0
        } else {
            velocityX = 0
            velocityY = 0
        }
        if (velocityX == 0 && velocityY == 0) {
            return false
        }
        recyclerView.u0()
        return recyclerView.L(velocityX, velocityY, 0, Int.MAX_VALUE)
    }

    /**
     * Returns f1 negated for the p() axis, e1 negated for o(), or 0 when neither holds; f1 = 48f
     * gives -48f.
     */
    override fun t(): Float {
        val recyclerView = this.recyclerView
        val scrollFactor: Float
        if (recyclerView.t0.p()) {
            scrollFactor = recyclerView.f1
        } else {
            if (!recyclerView.t0.o()) {
                return 0.0f
            }
            scrollFactor = recyclerView.e1
        }
        return -scrollFactor
    }

    override fun v() {
        this.recyclerView.u0()
    }
}
