/*
 * Implements a FlowCollector whose emit is chosen by kind, casting its four Any? fields
 * differently in each branch. Branches 1, 2, 3, 5 and the else branch share one shape: when
 * source's b is non-null, they build a flow from o8.m0_2 over it and collect it into a collector
 * made from collector, target, text and 0. In those branches emit suspends until that inner flow
 * completes. Branches 0 and 4 route each received value to one of two calls. Branch 6 keeps
 * running counts in three IntRef objects and writes three booleans onto text.
 */
package E0

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * FlowCollector whose [emit] behaviour is selected by [kind].
 */
class z_2(
    @JvmField val collector: Any?,
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val text: Any?,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * This constructor takes source first but stores it in the second field; arguments map to
     * fields by name, not by position.
     */
    constructor(source: Mh.S_2, collector: FlowCollector<*>, target: Any?, text: String, kind: Int) :
        this(collector as Any?, source as Any?, target, text as Any?, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                val b = value as Boolean; val x = (target as I0.X_2)
                val state = collector as l0_2
                // i0_2.o runs only when the value is true and state.b() also returns true;
                // otherwise i0_2.k(state) is called.
                if (b && state.b()) i0_2.o((source as N1.x_2), state, x.k(), text as N1.k, x.b) else i0_2.k(state)
            }

            1 -> {
                // The emitted value is cast but never read; only source.b matters, and a null b
                // makes the emit do nothing.
                val m = value as Mh.S_2
                (source as Mh.S_2).b?.let { payload ->
                    flow(o8.m0_2(payload, null) as suspend FlowCollector<Any?>.() -> Unit)
                        .collect(d8.l(collector as FlowCollector<Any?>, target as d8.p_2, text as String, 0))
                }
            }

            2 -> {
                val m = value as Mh.S_2
                (source as Mh.S_2).b?.let { payload ->
                    flow(o8.m0_2(payload, null) as suspend FlowCollector<Any?>.() -> Unit)
                        .collect(app.content2.G_2(collector as FlowCollector<Any?>, target as x.g0_2, text as String, 0))
                }
            }

            3 -> {
                val m = value as Mh.S_2
                (source as Mh.S_2).b?.let { payload ->
                    flow(o8.m0_2(payload, null) as suspend FlowCollector<Any?>.() -> Unit)
                        .collect(app.content2.C0_2(collector as FlowCollector<Any?>, target as app.content2.J0_2, text as String, 0))
                }
            }

            4 -> {
                val binding = value as o8.x0_2
                // A w0_2 calls collector with source, a u0_2 calls target with a string looked up
                // through text's X, and any other binding does nothing.
                if (binding is o8.w0_2) (collector as be.k).invoke(source as app.model2.P0_2)
                else if (binding is o8.u0_2) {
                    val strings = (text as k7.v_2).X
                    (target as be.k).invoke((strings as analytics.M0_2).e(2131952615))
                }
            }

            5 -> {
                val m = value as Mh.S_2
                (source as Mh.S_2).b?.let { payload ->
                    flow(o8.m0_2(payload, null) as suspend FlowCollector<Any?>.() -> Unit)
                        .collect(analytics.A_2(collector as FlowCollector<Any?>, target as Oa.c_2, text as String, 0))
                }
            }

            // Counts the active interactions of each kind and updates the node when any state flips
            6 -> {
                val c = value as v0.i_2
                val l = target as kotlin.jvm.internal.Ref.IntRef
                val i = source as kotlin.jvm.internal.Ref.IntRef
                val p = collector as kotlin.jvm.internal.Ref.IntRef
                when {
                    // v0.l increments the first counter, and either v0.m_2 or v0.k undoes it; the
                    // other two counters each have one start kind and one end kind.
                    c is v0.l -> p.element++
                    c is v0.m_2 -> p.element--
                    c is v0.k -> p.element--
                    c is v0.g_2 -> i.element++
                    c is v0.h_2 -> i.element--
                    c is v0.d_2 -> l.element++
                    c is v0.e_2 -> l.element--
                }; val u = p.element > 0; val a = i.element > 0; val r = l.element > 0; val o = text as s0.C_2
                // A flag is true while its count is above zero; two starts and one end leave a
                // count of 1 and the flag true. x1.o_2.l(o) runs only when at least one of s0, t0
                // or u0 actually changes.
                if (o.s0 != u || o.t0 != a || o.u0 != r) {
                    o.s0 = u; o.t0 = a; o.u0 = r; x1.o_2.l(o)
                }
            }

            else -> { val m = value as Mh.S_2
                (source as Mh.S_2).b?.let { payload ->
                    flow(o8.m0_2(payload, null) as suspend FlowCollector<Any?>.() -> Unit)
                        .collect(x6.n_2(collector as FlowCollector<Any?>, target as x6.v_2, text as String, 0))
                }
            }
        }
    }
}
