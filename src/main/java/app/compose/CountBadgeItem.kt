/*
 * Draws one row whose only child is a text badge showing count through toString, so a count of 12
 * reads "12", with onClick passed straight to Badges.textBadge. invoke ignores p1, takes the
 * composer from p2 and the changed flags from p3, and returns Ld.U_2.a either way; when composer.K
 * returns false it calls composer.N instead of drawing.
 */
package app.compose

import app.badges.Badges

/** Lazy list item that shows the total count as a round badge. */
class CountBadgeItem(count: Int, onClick: be.a_2<*>) : be.n_2<Any?, Any?, Any?, Any?> {
    @JvmField
    val count: Int = count

    @JvmField
    val onClick: be.a_2<*> = onClick

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as L0.n_2
        val changed = p3 as Int
        // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear: changed =
        // 16 gives false, while 17 or 0 gives true.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            val rowPolicy: x0.c0 = x0.b0_2.a(x0.j_2.g(-20f), Y0.d_2.Z, composer, 54)
            val compositeKeyHash = composer.P
            val localMap: L0.k0_2 = composer.m()
            val modifier = Y0.n_2.a
            val materialized: Y0.q_2 = Y0.a_2.c(composer, modifier)
            val nodeFactory = x1.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            L0.b_2.r(composer, rowPolicy, x1.j_2.f)
            L0.b_2.r(composer, localMap, x1.j_2.e)
            val setHash = x1.j_2.g
            if (composer.O || composer.H() != compositeKeyHash) {
                P2.a_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            L0.b_2.r(composer, materialized, x1.j_2.d)
            Badges.textBadge(kotlin.jvm.internal.v_2.h(modifier, 2f, f1.q_2.d, D0.g_2.a), null, 0.0f, count.toString(), null, null,
                    0L, 2131099755, 2131100663, onClick, composer, 113270784, 102)
            composer.p(true)
        } else {
            composer.N()
        }
        return Ld.U_2.a
    }
}
