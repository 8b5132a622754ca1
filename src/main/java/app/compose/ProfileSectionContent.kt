/*
 * Bundles several composable callbacks in one class: the constructors fill the same four data
 * fields and set kind, and invoke casts p1 to the composer and dispatches on kind. Kinds 0 and 1
 * forward title, label and onClick to ActionRows, with flagsOrIcon or 1 passed through L0.b_2.v.
 * Kind 2 builds its own row of icon, title and button, and every other kind calls
 * ProfileSections.profileSection with flagsOrIcon first and fixed flags 7. Only kind 2 reads p2,
 * and each branch returns Ld.U_2.a.
 */
package app.compose

import androidx.compose.foundation.layout.FillElement
import app.actions.ClickAction
import app.components.ActionRows
import app.content.LabelContent
import app.theme.TextStyles
import app.widgets.ProfileSections

/**
 * Composable callbacks sharing one class; [kind] picks the one that runs.
 * Kind 2 draws an icon, a title and a small outlined button in a row.
 */
class ProfileSectionContent : Function2<Any?, Any?, Any?> {
    /**
     * The icon constructor sets 2 and the five-argument one sets 3; the last constructor takes
     * kind from its caller, where 0 and 1 pick the action rows.
     */
    @JvmField
    val kind: Int

    // Icon resource for kind 2, changed flags for kinds 0 and 1.
    @JvmField
    val flagsOrIcon: Int

    @JvmField
    val title: String

    @JvmField
    val onClick: be.a_2<*>

    @JvmField
    val label: String

    constructor(icon: Int, title: String, onClick: be.a_2<*>, label: String) {
        kind = 2
        flagsOrIcon = icon
        this.title = title
        this.onClick = onClick
        this.label = label
    }

    /**
     * value lands in flagsOrIcon and becomes profileSection's first argument; the last parameter
     * is not stored.
     */
    constructor(value: Int, title: String, label: String, onClick: be.a_2<*>, unused: Int) {
        kind = 3
        flagsOrIcon = value
        this.title = title
        this.label = label
        this.onClick = onClick
    }

    /**
     * flags need not have bit 0 set, since kinds 0 and 1 OR it in before use.
     */
    constructor(title: String, label: String, onClick: be.a_2<*>, flags: Int, kind: Int) {
        this.kind = kind
        this.title = title
        this.label = label
        this.onClick = onClick
        flagsOrIcon = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val title = title
        val label = label
        val onClick = onClick
        val flagsOrIcon = flagsOrIcon
        val unit = Ld.U_2.a
        when (kind) {
            0 -> {
                val composer = p1 as L0.n_2
                // or 1 forces bit 0 on: flags of 4 become 5, and 5 stays 5.
                ActionRows.primaryActionRow(title, label, onClick, composer, L0.b_2.v(flagsOrIcon or 1))
                return unit
            }
            1 -> {
                val composer = p1 as L0.n_2
                ActionRows.secondaryActionRow(title, label, onClick, composer, L0.b_2.v(flagsOrIcon or 1))
                return unit
            }
            2 -> {
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                // (changed and 3) != 2 is false only when the low two bits are exactly 2, as with
                // changed = 2 or 6; then only N runs and nothing is drawn.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    val verticalAlignment = Y0.d_2.Z
                    val rowPolicy: x0.c0 = x0.b0_2.a(x0.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap: L0.k0_2 = composer.m()
                    val materialized: Y0.q_2 = Y0.a_2.c(composer, fillModifier)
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
                    // Here flagsOrIcon is read as an icon resource, so kind 2 must come from the
                    // icon constructor.
                    val icon: k1.c_2 = android.support.v4.media.session.b_2.p(flagsOrIcon, composer, 0)
                    val tintColor = a.a_2.d(2131099675, composer)
                    val tint = f1.j_2(tintColor, 5)
                    val rowScope = x0.e0_2.a
                    val modifier = Y0.n_2.a
                    va.q_2.f(icon, null, androidx.compose.foundation.layout.c_2.g(rowScope.a(modifier, 1.5f), 22f), null, null,
                            0.0f, tint, composer, 48, 56)
                    val titleModifier: Y0.q_2 = rowScope.a(modifier, 8.0f)
                    val baseStyle: I1.L_2 = TextStyles.base
                    val fontSize = J2.a_2.o(15)
                    val lineHeight = J2.a_2.o(20)
                    val fontWeight = M1.t_2.K
                    val titleStyle = I1.L_2.a(baseStyle, a.a_2.d(2131099700, composer), fontSize, fontWeight, 0L, lineHeight, null, 16646136)
                    J0.d3_2.b(this.title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
                    // One value of 4 serves all four content paddings and the shape passed to
                    // D0.g_2.b.
                    val padding = 4f
                    val contentPadding = x0.X_2(padding, padding, padding, padding)
                    val defaultPadding: x0.X_2 = J0.E_2.a
                    val colors: J0.Z_2 = J0.E_2.a(a.a_2.d(2131100663, composer), 0L, 0L, composer, 0, 14)
                    val shape: D0.f_2 = D0.g_2.b(padding)
                    val border: s0.u_2 = mh.c_2.a(1f, f1.q_2.b(0.2f, a.a_2.d(2131099675, composer)))
                    val zero = 0f
                    val elevation: J0.c0 = J0.E_2.b(zero, zero, composer, 54, 28)
                    val buttonModifier: Y0.q_2 = androidx.compose.foundation.layout.a_2.m(rowScope.a(modifier, 2.0f), 0.0f, 0.0f, 8f, 0.0f, 11)
                    // A new ClickAction is built and handed to e0 only when g(onClick) is true or
                    // H returns L0.j_2.a; otherwise the value H returned is reused as the click
                    // handler.
                    val onClickChanged = composer.g(onClick)
                    var rememberedClick = composer.H()
                    if (onClickChanged || rememberedClick === L0.j_2.a) {
                        rememberedClick = ClickAction(10, onClick)
                        composer.e0(rememberedClick)
                    }
                    J0.j0.a(rememberedClick as be.a_2<*>, buttonModifier, false, elevation, shape, border, colors, contentPadding,
                            T0.h_2.d(576702640, LabelContent(label, 1, false), composer), composer, 905969664, 12)
                    composer.p(true)
                } else {
                    composer.N()
                }
                return unit
            }
            else -> {
                val composer = p1 as L0.n_2
                val flags = L0.b_2.v(7)
                // The flags come from the constant 7, not from p2 or flagsOrIcon, unlike kinds 0
                // and 1.
                ProfileSections.profileSection(this.flagsOrIcon, this.title, this.label, this.onClick, composer, flags)
                return unit
            }
        }
    }
}
