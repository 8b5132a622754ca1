/*
 * Provides two bodies in one Function4, chosen by kind. Kind 0 renders a list row for the item at
 * the given index, and any other kind renders CreatePollScreen.CreatePollContent with a back
 * action built from the activity and a navigate action built from the navigation controller. In
 * both, each callback is taken from composer.H and rebuilt only when its check returns true or the
 * stored value is L0.j_2.a.
 */
package app.compose

import J0.j0
import app.dispatch3.ClickAction
import app.kudos.PresenterFactoryLambda
import app.kudos.ShareSetupLambda
import app.screens.CreatePollScreen
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

class ListAndNavLambda(val kind: Int, val source: Any?, val target: Any?) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val empty = L0.j_2.a
        when (kind) {
            0 -> {
                val onItemClick = source as Function2<*, *, *>?
                val items = target as List<*>?
                p1 as androidx.compose.foundation.lazy.a_2
                val index = p2 as Int
                val composer = p3 as L0.n_2
                var flags = p4 as Int
                // When bits 4 and 5 of flags are both clear, composer.e(index) adds 32 if true and
                // 16 if false. E.g. flags 0 with false becomes 16, and 16 and 0x91 = 16, which is
                // not 144, so the body runs if composer.K returns true.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.e(index)) 32 else 16
                }
                if (composer.K(flags and 1, (flags and 0x91) != 144)) {
                    // When bits 4 to 6 of flags equal exactly 32, changed is true, so the
                    // ClickAction is rebuilt regardless of the other checks.
                    val changed = composer.g(onItemClick) or composer.i(items) or ((flags and 0x70) == 32)
                    var onClick = composer.H()
                    if (changed || onClick === empty) {
                        onClick = ClickAction(onItemClick, items, index, 1)
                        composer.e0(onClick)
                    }
                    val onRowClick = onClick as () -> Unit
                    j0.e(
                        androidx.compose.foundation.a_2.e(Y0.n_2.a, false, null, onRowClick, 7),
                        T0.h_2.d(943322393, ItemListLambda(index, 0, items), composer),
                        false,
                        T0.h_2.d(449026292, ItemListLambda(index, 1, items), composer),
                        composer,
                        1572912
                    )
                } else {
                    composer.N()
                }
                return Unit
            }

            else -> {
                val activity = source as CreatePollOrKudosActivity
                val navController = target as m4.w_2?
                p1 as q0.h_2
                p2 as m4.e_2
                val composer = p3 as L0.n_2
                p4 as Int
                // activity.viewModel is read on every invocation rather than stored, so the
                // content always gets the activity's current view model.
                val viewModel = activity.viewModel
                val changedActivity = composer.i(activity)
                var backAction = composer.H()
                if (changedActivity || backAction === empty) {
                    backAction = PresenterFactoryLambda(activity, 0)
                    composer.e0(backAction)
                }
                val onBack = backAction as () -> Unit
                val changedNav = composer.i(navController)
                var navigateAction = composer.H()
                if (changedNav || navigateAction === empty) {
                    navigateAction = ShareSetupLambda(navController, 0)
                    composer.e0(navigateAction)
                }
                CreatePollScreen.CreatePollContent(viewModel, onBack, navigateAction as () -> Unit, composer, 0)
                return Unit
            }
        }
    }
}
