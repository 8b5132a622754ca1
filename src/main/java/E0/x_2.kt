/*
 * Bundles many unrelated two-argument callbacks into one class. invoke switches on kind and casts
 * p1, p2 and captured to the types that branch needs, so a kind paired with the wrong captured
 * value fails at the first cast. Many branches take a composer plus an Int of change flags. Others
 * read packed Longs whose high and low 32 bits carry two separate numbers. Branches 7, 8 and 9
 * react to a set of changed objects: they add entries to a collection, send on a channel, or swap
 * an atomic reference. The instance holds nothing beyond captured and kind, both fixed at
 * construction.
 */
package E0

import J0.n1_2
import J0.q1_2
import J0.r1_2
import android.graphics.RectF
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.paging.C1_2
import app.paging.D1_2
import app.paging.X2_2

/**
 * Two-argument function whose behaviour is selected by [kind]; [captured] is the value it works on.
 */
class x_2(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, captured: Any?) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 20 falls to the else branch, which expects a composer and a
        // y1.a_2.
        return when (kind) {
            // 0
            0 -> {
                val composer = p1 as L0.n_2
                @Suppress("UNUSED_VARIABLE") val changed = p2 as Int
                // composer.T with a fixed key and composer.p(false) after the lookup bracket the
                // string read, so the two calls stay paired.
                composer.T(-1744780674)
                val label = (captured as y0_2).e
                val result = c5.s_2.y(composer).getString(label)
                composer.p(false)
                result
            }
            // 1
            1 -> {
                val composer = p1 as L0.n_2
                @Suppress("UNUSED_VARIABLE") val changed = p2 as Int
                // L0.b_2.v(1) is the last argument here, the same value that branches 3, 15 and 18
                // pass.
                i0_2.i((captured as I0.X_2), composer, L0.b_2.v(1))
                kotlin.Unit
            }
            // 2
            2 -> {
                // p1: r1.o_2 receiver (ignored), p2: e1.b_2 holding a packed value
                val value = (p2 as e1.b_2).a
                (captured as A0_2).e(value)
                // p1 is never read; only the packed value inside p2 reaches A0_2.e.
                kotlin.Unit
            }
            // 3
            3 -> {
                val composer = p1 as L0.n_2
                @Suppress("UNUSED_VARIABLE") val changed = p2 as Int
                (captured as X0_2).a(L0.b_2.v(1), composer)
                kotlin.Unit
            }
            // 4
            4 -> {
                val p0 = p1 as RectF
                val p1v = p2 as RectF
                val filter = captured as A3.a_2
                // Both rects go through f1.F_2.y before any comparison, so the test works on those
                // converted values rather than on the RectF fields.
                val s = f1.F_2.y(p0); val e = f1.F_2.y(p1v)
                // When filter.e is 15 the result is s.e(e); every other value uses the containment
                // test below.
                when (filter.e) {
                    15 -> s.e(e)
                    else -> {
                        // Whether the packed point of the first rect lies inside the second one
                        val center = s.a()
                        // The high 32 bits of the packed Long are the raw float bits of x and the
                        // low 32 bits those of y; for example, a high half of 0x3F800000 gives x =
                        // 1.0f.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xFFFFFFFFL).toInt())
                        // Half-open test: the left and top edges count as inside, the right and
                        // bottom edges do not, so a point with x equal to e.c is outside.
                        x >= e.a && x < e.c && y >= e.b && y < e.d
                    }
                }
            }
            // 5 — builds the sheet anchors and picks the target value: p1 = size, p2 = constraints
            5 -> {
                val value = (p1 as V1.l).a
                val unpacked = V1.a_2.g((p2 as V1.a_2).a)
                val block = captured as q1_2
                val sheetState = block.a
                val anchors = n1_2(unpacked, block, value)
                val noInitialValueProvider = anchors
                    .D.let { v -> linkedMapOf<r1_2, Float>().apply {
                        // Hidden is always present and maps to anchors.i.
                        put(r1_2.Hidden, anchors.i)
                        val half = anchors.i / 2f
                        // HalfExpanded is added only when the low 32 bits of D, read as an Int,
                        // exceed half of anchors.i; with i = 800, half is 400, so a low half of
                        // 500 adds it at 400 and a low half of 300 does not.
                        if ((v and 0xFFFFFFFFL).toInt() > half) put(r1_2.HalfExpanded, half)
                        val expanded = anchors.i - (v and 0xFFFFFFFFL).toInt()
                        // Expanded sits at i minus the low half, clamped to zero, and is left out
                        // when the low half is 0; with i = 800 a low half of 500 gives 300, and
                        // 900 gives 0.
                        if ((v and 0xFFFFFFFFL).toInt() != 0) put(r1_2.Expanded, expanded.coerceAtLeast(0f))
                    } }
                val newAnchors = J0.U0(noInitialValueProvider)
                val current = (sheetState.g as L0.g0_2).value as r1_2
                // The result is a pair: the new anchor set and the value the sheet should target.
                newAnchors to (
                    if (sheetState.h().a.isEmpty() && noInitialValueProvider.containsKey(current)) {
                        // The current value is kept only when sheetState.h().a is empty and the
                        // new map still contains that value.
                        current
                    } else when ((sheetState.h as L0.B_2).value as r1_2) {
                        r1_2.Hidden -> r1_2.Hidden
                        // Expanded and HalfExpanded both prefer HalfExpanded, then Expanded, then
                        // fall back to Hidden, which is always in the map.
                        r1_2.Expanded, r1_2.HalfExpanded -> r1_2.HalfExpanded.takeIf { it in noInitialValueProvider }
                            ?: r1_2.Expanded.takeIf { it in noInitialValueProvider } ?: r1_2.Hidden
                    }
                )
            }
            // 6
            6 -> {
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                if (composer.K(changed and 1, (changed and 3) != 2)) throw NullPointerException()
                composer.N()
                kotlin.Unit
            }
            // 7
            7 -> {
                val changes = p1 as Set<*>
                @Suppress("UNUSED_VARIABLE") val h = p2 as W0.h_2
                val self = captured as L0.x0_2
                // Changes are gathered under the lock on self.b. The continuation returned from
                // this block is resumed only after the lock is released.
                val continuation = synchronized(self.b) {
                    // Work happens only when self.t is at or after Idle in enum order; otherwise
                    // the block yields null and nothing is resumed.
                    if ((self.t.value as L0.r0_2).compareTo(L0.r0_2.Idle) >= 0) {
                        val g = self.g
                        // An N0.h_2 is walked through its packed metadata array directly; any
                        // other Set is iterated normally.
                        if (changes is N0.h_2) {
                            val elements = changes.e.b
                            val metadata = changes.e.a
                            // Each metadata Long holds eight control bytes. lastSegment indexes
                            // the last word that covers real slots, and a metadata array shorter
                            // than 2 gives no slots at all.
                            val lastSegment = metadata.size - 2
                            if (lastSegment >= 0) {
                                var segmentIdx = 0
                                while (true) {
                                    var word = metadata[segmentIdx]
                                    // Skip groups that hold no full slot
                                    if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // useful is 8 for every word before the last and 7 for the
                                        // last one; with lastSegment = 2, words 0 and 1 scan 8
                                        // slots and word 2 scans 7.
                                        val useful = 8 - ((segmentIdx - lastSegment).inv() ushr 31)
                                        for (slot in 0 until useful) {
                                            // A control byte below 128 (top bit clear) marks a
                                            // full slot; the word shifts right by 8 after each
                                            // slot to expose the next byte.
                                            if ((word and 0xFFL) < 128L) {
                                                // The slot index is segmentIdx * 8 + slot, so word
                                                // 1, slot 3 is element 11.
                                                val observables = elements[(segmentIdx shl 3) + slot]
                                                // A W0.x_2 is added only when h(1) is true; any
                                                // other element is always added.
                                                if (observables !is W0.x_2 || observables.h(1)) g.a(observables)
                                            }
                                            word = word shr 8
                                        }
                                        // A word that scanned fewer than 8 slots was the last one,
                                        // so scanning stops.
                                        if (useful != 8) break
                                    }
                                    if (segmentIdx == lastSegment) break
                                    segmentIdx++
                                }
                            }
                        } else {
                            for (ch in changes) {
                                if (ch is W0.x_2 && !ch.h(1)) continue
                                g.a(ch)
                            }
                        }
                        // self.u() runs while the lock is held, and its return value is the
                        // continuation resumed afterwards.
                        self.u()
                    } else null
                }
                continuation?.resumeWith(Result.success(kotlin.Unit))
                kotlin.Unit
            }
            // 8
            8 -> {
                val cs = p1 as Set<*>
                @Suppress("UNUSED_VARIABLE") val h = p2 as W0.h_2
                val channel = captured as Channel<Any?>
                if (cs is N0.h_2) {
                    val metadata = cs.e.a
                    val elements = cs.e.b
                    val lastSegment = metadata.size - 2
                    if (lastSegment >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val n = 8 - ((i - lastSegment).inv() ushr 31)
                                for (j in 0 until n) {
                                    if ((word and 0xFFL) < 128L) {
                                        val el = elements[(i shl 3) + j]
                                        // The first element that is not a W0.x_2, or is one whose
                                        // h(4) is true, sends the whole set once and returns.
                                        // Because trySend does not suspend, a channel that cannot
                                        // take it at once does not get it.
                                        if (el !is W0.x_2 || el.h(4)) {
                                            channel.trySend(cs)
                                            return kotlin.Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (n != 8) break
                            }
                            if (i == lastSegment) break
                            i++
                        }
                    }
                    // When no element qualifies, nothing is sent.
                    return kotlin.Unit
                }
                for (el in cs) {
                    // The same filter applies to any other Set, which is iterated normally.
                    if (el is W0.x_2 && !el.h(4)) continue
                    channel.trySend(cs)
                    return kotlin.Unit
                }
                kotlin.Unit
            }
            // 9
            9 -> {
                val changes = p1 as Set<*>
                @Suppress("UNUSED_VARIABLE") val h = p2 as W0.h_2
                val self = captured as W0.u_2
                val pending = self.b
                while (true) {
                    val old = pending.get()
                    // A null slot takes the set itself, a single Set becomes a two-element list,
                    // and an existing List gets the set appended, so notifications keep their
                    // arrival order.
                    val updated: Any? = when (old) {
                        null -> changes
                        is Set<*> -> listOf(old, changes)
                        is List<*> -> old + listOf(changes)
                        else -> L0.o_2.d("Unexpected notification")
                    }
                    do {
                        // compareAndSet stores updated only if pending still holds old. A failed
                        // attempt retries while pending still equals old; once it differs, the
                        // outer loop rebuilds updated from the new value.
                        if (pending.compareAndSet(old, updated)) {
                            // self.a is invoked only when W0.u_2.a(self) returns true, so most
                            // notifications just add to pending.
                            if (W0.u_2.a(self)) self.a.invoke(J0.w0_2(self, 26))
                            return kotlin.Unit
                        }
                    } while (pending.get() == old)
                }
            }
            // 10
            10 -> {
                val scope = p1 as Y0.q_2
                var node: Y0.q_2 = p2 as Y0.o_2
                val composer = captured as L0.n_2
                // A Y0.l node is replaced before it reaches scope.g: its recipe runs with
                // Y0.n_2.a, the composer and 0, and the result passes through Y0.a_2.b.
                if (node is Y0.l) {
                    val recipe = node.a
                    node = Y0.a_2.b(composer, recipe.invoke(Y0.n_2.a, composer, 0) as Y0.q_2)
                }
                scope.g(node)
            }
            // 11
            11 -> {
                val cont = captured as a1.c_2
                cont.i((p1 as Number).toInt(), p2 as F1.p_2)
                kotlin.Unit
            }
            // 12
            12 -> {
                val events = p1 as q0.x_2
                val filter = p2 as q0.x_2
                val mapping = captured as q0.H_2
                // True only when both values are PostExit and mapping.a.b is false.
                events == q0.x_2.PostExit && filter == q0.x_2.PostExit && !mapping.a.b
            }
            // 13
            13 -> {
                val prepend = p1 as q4.d0_2
                val append = p2 as q4.d0_2
                val hint = captured as X2_2
                // Prepend and append are checked independently, against their own current value
                // and with their own direction, so one hint can update both. Field a is set before
                // the hint is emitted on b.
                if (q4.b0_2.n(hint, prepend.a, q4.v0_2.PREPEND)) {
                    prepend.a = hint
                    prepend.b.tryEmit(hint)
                }
                if (q4.b0_2.n(hint, append.a, q4.v0_2.APPEND)) {
                    append.a = hint
                    append.b.tryEmit(hint)
                }
                kotlin.Unit
            }
            // 14
            14 -> {
                p1 as C1_2
                p2 as C1_2
                captured as D1_2
                kotlin.Unit
            }
            // 15
            15 -> {
                val composer = p1 as L0.n_2
                @Suppress("UNUSED_VARIABLE") val changed = p2 as Int
                (captured as r0.G_2).a(L0.b_2.v(1), composer)
                kotlin.Unit
            }
            // 16
            16 -> {
                // Any Number is accepted and converted to Float.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val node = captured as u0.D0_2
                @Suppress("UNCHECKED_CAST")
                node.w0().launch(block = u0.B0_2(node, x, y, null) as suspend CoroutineScope.() -> Unit)
                true
            }
            // 17
            17 -> {
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                // K receives bit 0 of changed and whether the low two bits differ from 2; when it
                // returns false, the whole list is skipped with composer.N().
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    for (schemeProvider in captured as List<Function2<*, *, *>>) {
                        // composer.P is read before composer.X() so it can be compared with
                        // composer.H() afterwards. Each provider runs between X() and p(true),
                        // using l(factory) when composer.O is set and h0() otherwise.
                        val compoundKey = composer.P
                        val factory = x1.j_2.c
                        composer.X()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.h0()
                        }
                        val setCompoundKey = x1.j_2.g
                        // P2.a_2.s runs only when composer.O is set or composer.H() no longer
                        // matches the key read earlier.
                        if (composer.O || composer.H() != compoundKey) {
                            P2.a_2.s(compoundKey, composer, compoundKey, setCompoundKey)
                        }
                        @Suppress("UNCHECKED_CAST")
                        (schemeProvider as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                        composer.p(true)
                    }
                } else composer.N()
                kotlin.Unit
            }
            // 18
            18 -> {
                val composer = p1 as L0.n_2
                @Suppress("UNUSED_VARIABLE") val changed = p2 as Int
                x0.o_2.a((captured as Y0.q_2), composer, L0.b_2.v(1))
                kotlin.Unit
            }
            // 19
            19 -> {
                val measure = (p1 as V1.l).a
                @Suppress("UNUSED_VARIABLE") val measurer = p2 as V1.m_2
                // The low 32 bits of measure go to captured.a as its second argument, with 0 as
                // the first.
                val el = (captured as Y0.h_2).a(0, (measure and 0xFFFFFFFFL).toInt())
                // The result fills the low 32 bits with a zero high half; el = 120 gives the Long
                // 120.
                V1.j_2((0L shl 32) or (el.toLong() and 0xFFFFFFFFL))
            }
            // 20
            20 -> {
                val v = (p1 as V1.l).a
                val measurer = p2 as V1.m_2
                val div = captured as Y0.i_2
                // captured.a gets 0L, the unpacked value and the measurer, and its Long is wrapped
                // unchanged.
                V1.j_2(div.a(0L, v, measurer))
            }
            else -> {
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                // captured.a runs only when K returns true; otherwise composer.N() is called
                // instead.
                if (composer.K(changed and 1, (changed and 3) != 2)) (captured as y1.a_2).a(composer) else composer.N()
                kotlin.Unit
            }
        }
    }
}
