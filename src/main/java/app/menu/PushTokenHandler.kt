/*
 * Registers the push token through DisposableUtils, passing the FirebaseMessaging instance and the
 * view model's preferences. Index 0 expects Unit and any other index expects a Throwable, and an
 * arg of another type throws. The two paths differ only in the AccountAccessorStub index, 1 versus
 * 0.
 */
package app.menu

import app.push.DisposableUtils
import com.google.firebase.messaging.FirebaseMessaging

class PushTokenHandler(val viewModel: MenuViewModel, val index: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                arg as Unit
                DisposableUtils.registerToken(
                    FirebaseMessaging.getInstance(),
                    this.viewModel.sharedPrefsStorage,
                    AccountAccessorStub(viewModel, 1)
                )
            }

            else -> {
                arg as Throwable
                DisposableUtils.registerToken(
                    FirebaseMessaging.getInstance(),
                    this.viewModel.sharedPrefsStorage,
                    AccountAccessorStub(viewModel, 0)
                )
            }
        }
    }


}
