/*
 * Renders a single nullable string as composable text in one of fourteen branches chosen by the
 * variant, from plain d3_2.b calls to rows that pair the text with an icon. Most branches first
 * test composer.K with the low bits of changed and call composer.N when it returns false. Branches
 * 2, 4 and the fallback skip that test and hand the text to another content function with flags
 * from L0.b_2.v(1). Text and variant are fixed per instance, so one object always renders the same
 * branch.
 */
package app.event.detail

import I1.L_2
import J0.M0_2
import J0.d3_2
import M1.t_2
import T4.LabelText
import f1.F_2
import q8.TextStyles
import va.DeferrableLogger
import app.form.ui.HelpText
import x0.b0_2

/**
 * Variants 1, 7, 8, 9 and 11 handle a null text, and 2, 4, 5 and the fallback pass it on
 * unchanged; 0, 3, 6, 10 and 12 apply !! and throw NullPointerException on null.
 */
class ComposeTextLambda(
    @JvmField val text: String?,
    @JvmField val variant: Int
) : Function2<L0.n_2, Int, Unit> {

    // The middle argument is accepted but not used.
    constructor(text: String?, unused: Int, variant: Int) : this(text, variant)

    /**
     * The condition on changed is the same in every checked branch: for changed = 6 the low bits
     * are 2, so the second argument to composer.K is false; for changed = 7 they are 3, so it is
     * true.
     */
    override fun invoke(composer: L0.n_2, changed: Int) {
        when (variant) {
            0 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // When composer.H() returns L0.j_2.a, a new L_2 is built and handed to
                    // composer.e0; otherwise whatever H() returned is cast to L_2 and used as the
                    // style.
                    var remembered = composer.H()
                    if (remembered === L0.j_2.a) {
                        val weight = t_2.Z
                        val fontSize = J2.a_2.o(16)
                        val letterSpacing = J2.a_2.n(-0.01)
                        val created = L_2(0L, fontSize, weight, null, M1.i_2.i, letterSpacing, 0, 0L, 16777049)
                        composer.e0(created)
                        remembered = created
                    }
                    val style = remembered as L_2
                    val modifier = androidx.compose.foundation.layout.c_2.b(Y0.n_2.a, 1.0f)
                    val textAlign = T1.k(3)
                    d3_2.b(text!!, modifier, 0L, 0L, null, null, 0L, textAlign, 0L, 2, false, 1, 0, null, style, composer, 48, 1575984, 54780)
                } else {
                    composer.N()
                }
            }
            1 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val value = text
                    // A null text is shown as an empty string instead of failing, unlike branch 0.
                    val shown = value ?: ""
                    // The color is looked up by a.a_2.d from a resource id with the composer on
                    // every pass of this branch.
                    val color = a.a_2.d(2131100528, composer)
                    val fontSize = J2.a_2.o(17)
                    val weight = t_2.S
                    d3_2.b(shown, androidx.compose.foundation.layout.c_2.b(Y0.n_2.a, 1.0f), color, fontSize, weight, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024)
                } else {
                    composer.N()
                }
            }
            2 -> {
                // Branch 2 does not consult changed at all; it always calls
                // DeferrableLogger.content with the nullable text and flags from L0.b_2.v(1).
                val flags = L0.b_2.v(1)
                DeferrableLogger.content(text, composer, flags)
            }
            3 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // The style is derived from TextStyles.heading through L_2.a with J2.a_2.o(24)
                    // among its arguments, and is rebuilt on each pass, unlike the style of branch
                    // 0.
                    val style = L_2.a(TextStyles.heading, 0L, 0L, null, 0L, J2.a_2.o(24), null, 16646143)
                    d3_2.b(text!!, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                } else {
                    composer.N()
                }
            }
            // Branches 4 and 5 both call LabelText.content, but 4 always does so with flags v(1),
            // while 5 runs only when composer.K returns true and passes 0.
            4 -> {
                val flags = L0.b_2.v(1)
                LabelText.content(text, composer, flags)
            }
            5 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    LabelText.content(text, composer, 0)
                } else {
                    composer.N()
                }
            }
            6 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    d3_2.b(text!!, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composer.N()
                }
            }
            7 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val value = text
                    // Branches 7, 8, 9 and 11 share this shape: a null text draws nothing, and the
                    // two paths pass composer.T keys that differ by one, here -2015138100 and
                    // -2015138099, before each ends with p(false).
                    if (value == null) {
                        composer.T(-2015138100)
                        composer.p(false)
                    } else {
                        composer.T(-2015138099)
                        d3_2.b(value, null, 0L, 0L, null, null, J2.a_2.o(0), null, 0L, 0, false, 0, 0, null, TextStyles.message,
                            composer, 12582912, 1572864, 65406)
                        composer.p(false)
                    }
                } else {
                    composer.N()
                }
            }
            8 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val value = text
                    // Keys -166027708 and -166027707 differ from every other branch's pair; the
                    // body otherwise matches branch 7.
                    if (value == null) {
                        composer.T(-166027708)
                        composer.p(false)
                    } else {
                        composer.T(-166027707)
                        d3_2.b(value, null, 0L, 0L, null, null, J2.a_2.o(0), null, 0L, 0, false, 0, 0, null, TextStyles.message,
                            composer, 12582912, 1572864, 65406)
                        composer.p(false)
                    }
                } else {
                    composer.N()
                }
            }
            9 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val value = text
                    // Identical to branch 7 apart from the key pair 1685548898 and 1685548899.
                    if (value == null) {
                        composer.T(1685548898)
                        composer.p(false)
                    } else {
                        composer.T(1685548899)
                        d3_2.b(value, null, 0L, 0L, null, null, J2.a_2.o(0), null, 0L, 0, false, 0, 0, null, TextStyles.message,
                            composer, 12582912, 1572864, 65406)
                        composer.p(false)
                    }
                } else {
                    composer.N()
                }
            }
            10 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // Branch 10 emits a row node whose modifier takes 8f through a_2.i and whose
                    // policy takes x0.j_2.g(4f) and Y0.d_2.Y, holding an icon and the
                    // message-styled text.
                    val modifier = androidx.compose.foundation.layout.a_2.i(Y0.n_2.a, 8f)
                    val measurePolicy = b0_2.a(x0.j_2.g(4f), Y0.d_2.Y, composer, 6)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = Y0.a_2.c(composer, modifier)
                    val factory = x1.j_2.b
                    // Emit the row's layout node.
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
                    // The icon, loaded by b_2.p from 2131230933 with the content description
                    // "Error", is emitted as the first child; the text!! below throws on null.
                    M0_2.a(android.support.v4.media.session.b_2.p(2131230933, composer, 6), "Error", null, 0L, composer, 48, 12)
                    val letterSpacing = J2.a_2.o(0)
                    val style = TextStyles.message
                    d3_2.b(text!!, null, 0L, 0L, null, null, letterSpacing, null, 0L, 0, false, 0, 0, null, style, composer, 12582912,
                        1572864, 65406)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            11 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val value = text
                    if (value == null) {
                        // Branch 11 repeats branch 7 with the keys 831270712 and 831270713.
                        composer.T(831270712)
                        composer.p(false)
                    } else {
                        composer.T(831270713)
                        d3_2.b(value, null, 0L, 0L, null, null, J2.a_2.o(0), null, 0L, 0, false, 0, 0, null, TextStyles.message,
                            composer, 12582912, 1572864, 65406)
                        composer.p(false)
                    }
                } else {
                    composer.N()
                }
            }
            12 -> {
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                        a.a_2.d(2131099843, composer), F_2.a), 16f, 0.0f, 2)
                    val alignment = Y0.d_2.Z
                    val measurePolicy = b0_2.a(x0.j_2.a, alignment, composer, 48)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = Y0.a_2.c(composer, modifier)
                    val factory = x1.j_2.b
                    // Emit the row's layout node.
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
                    val icon = android.support.v4.media.session.b_2.p(2131231019, composer, 6)
                    // The color id 2131099844 is read twice, once as the icon tint and again
                    // inside the text style below, so icon and text get the same color.
                    val tint = a.a_2.d(2131099844, composer)
                    val base = Y0.n_2.a
                    M0_2.a(icon, null, androidx.compose.foundation.layout.c_2.g(base, 24f), tint, composer, 432, 0)
                    x0.b_2.c(composer, androidx.compose.foundation.layout.c_2.j(base, 10f))
                    val bannerStyle = TextStyles.banner
                    val fontSize = J2.a_2.o(15)
                    val lineHeight = J2.a_2.o(24)
                    val weight = t_2.D
                    // The banner style is copied with that color, fontSize 15, lineHeight 24 and
                    // weight t_2.D, and is rebuilt on each pass.
                    val style = L_2.a(bannerStyle, a.a_2.d(2131099844, composer), fontSize, weight, 0L, lineHeight, null, 16646136)
                    d3_2.b(text!!, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            else -> {
                // Every variant above 12 or below 0 lands here and goes to HelpText.content with
                // flags v(1), without the changed check.
                val flags = L0.b_2.v(1)
                HelpText.content(text, composer, flags)
            }
        }
    }
}
