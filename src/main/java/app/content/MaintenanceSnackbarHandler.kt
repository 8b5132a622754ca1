/*
 * Handles maintenance state on the home screen in two modes chosen by the constructor's mode. Mode
 * 0 takes a message string and shows an indefinite snackbar with a cancel action, anchored to the
 * bottom navigation and kept on the activity's snackbar factory. Any other mode takes a
 * MaintenanceResponse. When the response is active, it re-registers an observer on the view
 * model's maintenance message that forwards to a new mode-0 handler. Otherwise it dismisses the
 * factory's snackbar. A response therefore flows through that observer into the snackbar path.
 */
package app.content

import android.os.Looper
import android.view.ViewGroup
import app.likes.FunctionObserver
import app.chat.send.SwitchAction
import app.onboarding.OnBoardingClickListener
import com.quaranix.messenger.android.R
import app.databinding.BottomNavBinding as ActivityHomeBinding
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

public class MaintenanceSnackbarHandler(public val activity: HomeActivity, public val binding: ActivityHomeBinding, public val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Mode decides how p1 is cast, so an argument of the wrong type throws ClassCastException.
        when (mode) {
            0 -> {
                val string = p1 as String
                val snackBarFactory = activity.snackBarFactory
                val bottomAppBar = binding.bottomNavigation
                val switchAction = SwitchAction(activity, 26)
                // The thread check runs before any snackbar is built, so a call from another
                // thread throws without touching the views.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
                }
                // -2 is Snackbar's indefinite length, so the bar stays until cancelled or
                // dismissed.
                val action = Snackbar.make(bottomAppBar, string, -2).setAction(R.string.global_cancel, OnBoardingClickListener(switchAction, 24))
                snackBarFactory.mSnackBar = action
                snackBarFactory.mSnackBar.view.background?.setTint(bottomAppBar.context.getColor(2131100537))
                val actionTextColor: Int = bottomAppBar.context.getColor(R.color.white_1000)

                // This relies on the snackbar view's first child being a SnackbarContentLayout,
                // and the cast throws otherwise.
                val textView = ((snackBarFactory.mSnackBar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                textView.setTextColor(actionTextColor)
                // Keeps the snackbar above the bottom navigation
                snackBarFactory.mSnackBar.setAnchorView(bottomAppBar)
                snackBarFactory.mSnackBar.show()
                Unit
            }
            else -> {
                // The cast is nullable, so a null response is treated as inactive and dismisses
                // the snackbar.
                val maintenanceResponse = p1 as MaintenanceResponse?
                if (maintenanceResponse?.active == true) {
                    // Each active response replaces the earlier observer, so only one stays attached.
                    activity.viewModel.maintenanceMessage.removeObservers(activity)
                    // The observer wraps a mode-0 handler, so each emitted message reaches the
                    // string branch above.
                    activity.viewModel.maintenanceMessage.observe(activity, FunctionObserver(0, MaintenanceSnackbarHandler(activity, binding, 0)))
                } else {
                    activity.snackBarFactory.dismiss()
                }
                Unit
            }
        }
    }
}
