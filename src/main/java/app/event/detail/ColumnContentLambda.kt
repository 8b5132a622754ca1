/*
 * Supplies composable content that emits one box node and places a K0_2.a element inside it, built
 * from the stored onClick handler. The variant only chooses the inner content: 0 takes
 * EventDetailParts.firstIconContent and every other value takes secondIconContent, while the node
 * setup and the call flags are identical. Each branch calls composer.X once before the setup and
 * composer.p(true) once after the child, and calls composer.N instead when composer.K returns
 * false.
 */
package app.event.detail

import J0.K0_2
import callback.ClickHandler

class ColumnContentLambda(
    @JvmField val variant: Int,
    @JvmField val onClick: ClickHandler
) : Function2<L0.n_2, Int, Unit> {
    override fun invoke(composer: L0.n_2, changed: Int) {
        when (variant) {
            0 -> {
                // The second argument compares the low two bits of changed with 2: changed = 2
                // gives false, while 0, 1 or 3 give true.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = x0.o_2.d(Y0.d_2.K, false)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = Y0.a_2.c(composer, Y0.n_2.a)
                    val factory = x1.j_2.b
                    // Emit the box's layout node.
                    composer.X()
                    // The factory is passed only on the composer.O path; otherwise composer.h0 is
                    // called without it.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, measurePolicy, x1.j_2.f)
                    L0.b_2.r(composer, locals, x1.j_2.e)
                    val setKey = x1.j_2.g
                    // P2.a_2.s runs when composer.O is set or composer.H() no longer equals
                    // compositeKey; because of the ||, H() is only consulted when O is false, and
                    // otherwise the call is skipped.
                    if (composer.O || composer.H() != compositeKey) {
                        P2.a_2.s(compositeKey, composer, compositeKey, setKey)
                    }
                    L0.b_2.r(composer, materialized, x1.j_2.d)
                    val content = EventDetailParts.firstIconContent
                    K0_2.a(onClick, null, false, content, composer, 24576, 14)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            else -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = x0.o_2.d(Y0.d_2.K, false)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = Y0.a_2.c(composer, Y0.n_2.a)
                    val factory = x1.j_2.b
                    // Emit the box's layout node.
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, measurePolicy, x1.j_2.f)
                    L0.b_2.r(composer, locals, x1.j_2.e)
                    val setKey = x1.j_2.g
                    if (composer.O || composer.H() != compositeKey) {
                        P2.a_2.s(compositeKey, composer, compositeKey, setKey)
                    }
                    L0.b_2.r(composer, materialized, x1.j_2.d)
                    val content = EventDetailParts.secondIconContent
                    K0_2.a(onClick, null, false, content, composer, 24576, 14)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
        }
    }
}
