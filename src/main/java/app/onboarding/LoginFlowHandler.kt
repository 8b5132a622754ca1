/*
 * Steps of the login chain as function objects, each calling into LoginViewModel. They forward
 * errors, register the device unless a password change is enforced, and load the current user. A
 * final step resets the enforce flag, starts sync and refreshes data, then routes to terms of use
 * or home.
 */
package app.onboarding

import io.reactivex.Single

internal class LoginFlowHandler(
    private val viewModel: LoginViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}

internal class LoginFlowHandler2(
    private val viewModel: LoginViewModel
) : Function1<List<*>, Single<*>> {

    /**
     * When a password change is enforced, device registration is skipped and Single.just(Unit)
     * lets the chain go on.
     */
    override fun invoke(items: List<*>): Single<*> = if (viewModel.prefs.isPasswordChangeEnforced()) Single.just(Unit) else viewModel.registerDevice()
}

internal class LoginFlowHandler3(
    private val viewModel: LoginViewModel
) : Function1<Unit, Single<*>> {

    override fun invoke(unit: Unit): Single<*> = viewModel.loginInteractor.loadCurrentUser()
}

internal class LoginFlowHandler4(
    private val viewModel: LoginViewModel
) : Function1<Unit, Single<*>> {

    override fun invoke(unit: Unit): Single<*> = viewModel.registerDevice()
}

internal class LoginFlowHandler5(
    private val viewModel: LoginViewModel
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        viewModel.prefs.preferences.getBoolean("enforce_password_change", false).set(false)
        viewModel.modelSyncer.startSync()
        viewModel.settingsManager.refresh()
        viewModel.socialReactionsRepository.refresh()

        // Terms of use are posted to screenState but home is posted to updateState, so both
        // LiveData need observers for navigation to happen.
        if (viewModel.prefs.isFullyLoggedIn() && viewModel.prefs.shouldAgreeTermsOfUse()) {
            viewModel.screenState.postValue(OnBoardingNavTarget.AGREE_TOU)
        } else {
            viewModel.updateState.postValue(OnBoardingResetStep.HOME)
        }
    }
}
