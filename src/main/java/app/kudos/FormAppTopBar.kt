/*
 * When composer.K passes, hands a CommunityVisibility action and an AppRepository2 lambda to
 * J0.K0_2.a. The stored action is reused unless one of eight composer checks returns true;
 * otherwise only composer.N is called.
 */
package app.kudos

internal class FormAppTopBar(
    private val isEditMode: Boolean,
    private val submitAction: be.o_2,
    private val privacyContent: String,
    private val privacyPreference: String,
    private val actionItems: List<*>,
    private val viewModel: KudosViewModel,
    private val cleanupAction: Function3<Any?, Any?, Any?, Any?>,
    private val loadingIcon: List<*>,
    private val showBack: Boolean,
    private val state: CreatePollOrKudosUiModel
) : Function3<x0.d0_2, L0.n_2, Int, Any> {
    override fun invoke(scope: x0.d0_2, composer: L0.n_2, changed: Int): Any {
        // For changed = 0x10, changed and 0x11 is 16, so the second argument is false; for 0x11 it
        // is 17 and true.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            // Kotlin's or does not short-circuit, so all eight checks run. A true from any of
            // them, or H() returning L0.j_2.a, builds and stores a new action.
            val invalid = composer.h(isEditMode) or
                composer.g(submitAction) or
                composer.g(privacyContent) or
                composer.g(privacyPreference) or
                composer.i(actionItems) or
                composer.i(viewModel) or
                composer.g(cleanupAction) or
                composer.i(loadingIcon)
            var onClick = composer.H()
            if (invalid || onClick === L0.j_2.a) {
                val action = CommunityVisibility(
                    isEditMode,
                    submitAction,
                    privacyContent,
                    privacyPreference,
                    actionItems,
                    viewModel,
                    cleanupAction,
                    loadingIcon
                )
                composer.e0(action)
                onClick = action
            }
            // state and showBack are not among the checks above, so a change to them alone keeps
            // the cached action.
            val backRoute = T0.h_2.d(1714727116, AppRepository2(state, showBack), composer)
            J0.K0_2.a(onClick as () -> Unit, null, showBack, backRoute, composer, 24576, 10)
        } else {
            composer.N()
        }
        return Unit
    }
}
