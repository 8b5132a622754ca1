/*
 * Handles a dialog button press by clearing a fragment's activity holder and then starting a
 * logout whose result is observed on the view model's main-thread scheduler. Neither the dialog
 * nor the which argument is read, and every kind value reaches the same branch.
 */
package app.callbacks

import contactpicker.RxFunctionAdapter as ActionWrapper
import android.content.DialogInterface
import app.menu.MenuNavigationFragment
import app.menu.PushTokenHandler
import observers.ResultSubscriber

class ClickListenerHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The value of kind picks both the action and the type target is cast to; a mismatched
        // target throws ClassCastException. Kinds 0 and 1 stand in MergedClickListenerHandler.
        when (kind) {
            else -> {
                val fragment = target as MenuNavigationFragment
                // The holder is cleared synchronously before the logout is subscribed, so this
                // happens whatever the logout stream later emits.
                fragment.activityHolder.clear()
                val viewModel = fragment.viewModel

                // Both result callbacks wrap a PushTokenHandler on the same view model and differ
                // only in the ints passed to them.
                viewModel.logoutUseCase.logout(false)
                    .observeOn(viewModel.mainThreadScheduler)
                    .subscribe(
                        ResultSubscriber(
                            1,
                            ActionWrapper(
                                PushTokenHandler(viewModel, 0),
                                2,
                            ),
                            ActionWrapper(
                                PushTokenHandler(viewModel, 1),
                                3,
                            ),
                        ),
                    )
            }
        }
    }
}
