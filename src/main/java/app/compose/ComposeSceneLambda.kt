/*
 * Holds four composable bodies in one Function3 and picks one by kind. Kind 0 passes items and a
 * ContentLambda to ChatNavigator.SheetItems, 1 draws a PollContent.CategoryChip per KudosCategory,
 * 2 emits a box that holds a round panel button, and any other kind draws one J0.w_2.b entry per
 * FilterOption. Each branch casts list, payload and handler to different types, so the caller must
 * pass what that branch expects or the cast throws. Callback objects are reused from composer.H
 * unless their checks return true or the stored value is L0.j_2.a.
 */
package app.compose

import L0.U0
import L0.X_2
import L0.k0_2
import app.buttons.ActionButtons
import app.onboarding.ContentLambda
import app.domain.FilterOption
import model.response.KudosCategory
import app.form.ui.FormCallbackAction
import app.form.compose.ActionFunction3
import app.kudos.PollContent
import app.kudos.TimelineCreateViewModel
import app.loader2.ChatNavigator
import app.panel.PanelAction
import app.panel.PanelController
import unnamed.PanelState
import v1.J_2
import x0.L_2

class ComposeSceneLambda(val kind: Int, val list: Any?, val payload: Any?, val handler: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val items = list as List<*>?
                val sheetFunctions = payload as ModalBottomSheetFunctions?
                val content = handler as Function2<*, *, *>?
                p1 as x0.t_2
                val composer = p2 as L0.n_2
                val bitmask = p3 as Int
                // The body runs only when composer.K returns true; otherwise composer.N is called.
                // The second argument is false only when bit 0 is clear and bit 4 is set, e.g. 16
                // and 0x11 = 16 gives false, while 17 and 0x11 = 17 gives true.
                if (composer.K(bitmask and 1, (bitmask and 0x11) != 16)) {
                    val changed = composer.i(sheetFunctions) or composer.g(content)
                    var onClick = composer.H()
                    if (changed || onClick === L0.j_2.a) {
                        onClick = ContentLambda(8, sheetFunctions, content)
                        composer.e0(onClick)
                    }
                    ChatNavigator.SheetItems(items, onClick as Function2<*, *, *>, composer, 0)
                } else {
                    composer.N()
                }
                return Unit
            }

            1 -> {
                val options = list as List<*>?
                val viewModel = payload as TimelineCreateViewModel?
                val selected = handler as KudosCategory?
                p1 as L_2
                val composer = p2 as L0.n_2
                val bitmask = p3 as Int
                if (composer.K(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // Each branch calls composer.T with its own key, and both are followed by the
                    // same composer.p(false) call after the if.
                    if (options == null) {
                        composer.T(1393885924)
                    } else {
                        composer.T(1393885925)
                        for (option in options) {
                            // selected is passed unchanged to every chip, so each chip receives
                            // the same selected category alongside its own option.
                            PollContent.CategoryChip(viewModel, option as KudosCategory?, selected, composer, 0)
                        }
                    }
                    composer.p(false)
                } else {
                    composer.N()
                }
                return Unit
            }

            2 -> {
                val panelState: U0 = list as X_2
                val controller = payload as PanelController?
                val onClose = handler as (() -> Unit)?
                p1 as q0.s_2
                val composer = p2 as L0.n_2
                p3 as Int
                val padding = 16f
                val modifier = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.c,
                        0.0f, 0.0f, padding, padding, 3
                    ), 50f
                )
                // The first argument depends on the panel state: Y0.d_2.X when the state value
                // equals PanelState.Closed, and Y0.d_2.L for any other value, including null.
                val measurePolicy: J_2 = x0.o_2.d(
                    if ((panelState.value as PanelState?) == PanelState.Closed) Y0.d_2.X else Y0.d_2.L,
                    false
                )
                // Emits the layout node of the box that holds the button
                val compositeKeyHash = composer.P
                val localMap: k0_2 = composer.m()
                val materialized = Y0.a_2.c(composer, modifier)
                val constructor: x1.i_2 = x1.j_2.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                L0.b_2.r(composer, measurePolicy, x1.j_2.f)
                L0.b_2.r(composer, localMap, x1.j_2.e)
                val setKeyHash: x1.h_2 = x1.j_2.g
                // P2.a_2.s runs when composer.O is true or the stored value differs from
                // compositeKeyHash, so a later pass with an unchanged hash skips it.
                if (composer.O || composer.H() != compositeKeyHash) {
                    P2.a_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                L0.b_2.r(composer, materialized, x1.j_2.d)
                val changed = composer.i(controller) or composer.g(onClose)
                var onClick = composer.H()
                if (changed || onClick === L0.j_2.a) {
                    onClick = PanelAction(controller, onClose, 0)
                    composer.e0(onClick)
                }
                ActionButtons.RoundButton(null, onClick as () -> Unit, composer, 384)
                // Unlike the other branches, this one has no composer.K guard, so its body runs on
                // every invoke, and it ends with composer.p(true) rather than false.
                composer.p(true)
                return Unit
            }

            else -> {
                val options = list as List<*>?
                val selectedOptions = payload as List<*>?
                val onSelect = handler as Function1<*, *>?
                p1 as x0.t_2
                val composer = p2 as L0.n_2
                val bitmask = p3 as Int
                if (composer.K(bitmask and 1, (bitmask and 0x11) != 16)) {
                    if (options == null) {
                        composer.T(-1601017716)
                    } else {
                        composer.T(-1601017715)
                        for (element in options) {
                            val option = element as FilterOption?
                            val isSelected = selectedOptions?.contains(option)
                            // Each row gets its own FormCallbackAction. It is rebuilt when the
                            // onSelect or option check returns true, so a click passes that row's
                            // option.
                            val changed = composer.g(onSelect) or composer.i(option)
                            var onClick = composer.H()
                            if (changed || onClick === L0.j_2.a) {
                                onClick = FormCallbackAction(onSelect, option, 0)
                                composer.e0(onClick)
                            }
                            J0.w_2.b(
                                onClick as () -> Unit,
                                null,
                                false,
                                null,
                                T0.h_2.d(1826589750, ActionFunction3(5, isSelected, option), composer),
                                composer,
                                196608
                            )
                        }
                    }
                    composer.p(false)
                } else {
                    composer.N()
                }
                return Unit
            }
        }
    }
}
