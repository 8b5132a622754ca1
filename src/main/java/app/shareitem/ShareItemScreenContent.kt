/*
 * Renders one navigation destination of the share flow. It takes the activity's view model and
 * builds the callbacks that the screen needs. It keeps those callbacks in the composer so that
 * recomposition reuses them, and hands them to the screen composable. The share screen gets close,
 * share and navigate callbacks; the other screen gets the image loader and a navigation callback
 * built on the nav controller.
 */
package app.shareitem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.activitylambdas.ActivityNavLambda
import app.navlambdas.NavControllerLambda
import app.targetscreen.BelroRelUiKt
import com.quaranix.messenger.android.feature.home.timeline.shareitem.ShareItemActivity

// Content of a navigation destination; screen 0 is the share screen, any other value the target selection.
class ShareItemScreenContent(
    private val activity: ShareItemActivity,
    private val navController: NavController,
    private val screen: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ): Unit {
        when (screen) {
            0 -> {
                val viewModel = activity.viewModel
                // Each callback is remembered and only recreated when its captured values change.
                val closeChanged = p3.changed(activity)
                // rememberedValue reads composer slots in call order. These blocks must therefore
                // run in the same order and number on every composition; skipping or reordering
                // one would give a callback another callback's slot.
                var onClose = p3.rememberedValue()
                if (closeChanged || onClose === Composer.Empty) {
                    onClose = ShareItemActions(activity, 0)
                    p3.updateRememberedValue(onClose)
                }
                val shareChanged = p3.changed(activity)
                var onShare = p3.rememberedValue()
                if (shareChanged || onShare === Composer.Empty) {
                    onShare = ShareItemActions(activity, 1)
                    p3.updateRememberedValue(onShare)
                }
                // The navigate callback captures both the activity and the nav controller, so a
                // change to either of them rebuilds it.
                val navigateChanged = p3.changed(activity) or p3.changed(navController)
                var onNavigate = p3.rememberedValue()
                if (navigateChanged || onNavigate === Composer.Empty) {
                    onNavigate = ActivityNavLambda(11, activity, navController)
                    p3.updateRememberedValue(onNavigate)
                }
                com.bumptech.glide.d_2.e(
                    viewModel,
                    onClose as Function0<*>,
                    onShare as Function0<*>,
                    onNavigate as Function0<*>,
                    p3,
                    0
                )
            }
            else -> {
                val viewModel = activity.viewModel
                // Action 2 falls into the else branch of ShareItemActions, so invoking this
                // returns the activity's image loader instead of running an action.
                val imageLoaderChanged = p3.changed(activity)
                var imageLoader = p3.rememberedValue()
                if (imageLoaderChanged || imageLoader === Composer.Empty) {
                    imageLoader = ShareItemActions(activity, 2)
                    p3.updateRememberedValue(imageLoader)
                }
                // Only the nav controller is captured here, so the activity is not checked for
                // changes.
                val navigateChanged = p3.changed(navController)
                var onNavigate = p3.rememberedValue()
                if (navigateChanged || onNavigate === Composer.Empty) {
                    onNavigate = NavControllerLambda(navController, 3)
                    p3.updateRememberedValue(onNavigate)
                }
                BelroRelUiKt.BelroRelUi(
                    viewModel,
                    imageLoader as Function0<*>,
                    onNavigate as Function0<*>,
                    p3,
                    0
                )
            }
        }
    }
}
