package app.menu

/**
 * Runs once the push token is registered again after a logout from the menu: [index] 1 follows a
 * completed logout and sets loading to true, which leads the menu back to onboarding; index 0
 * follows a failed logout and sets it to false, so the user stays signed in on the menu.
 */
class AccountAccessorStub(val viewModel: MenuViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = index == 1
    }
}
