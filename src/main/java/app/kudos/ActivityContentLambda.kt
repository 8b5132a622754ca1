/*
 * Supplies three nested composable bodies for CreatePollOrKudosActivity, chosen by kind: kind 0
 * wraps a kind 1 instance for PollContent.Section, kind 1 wraps a kind 2 instance and passes it
 * with a resource color to j0.i, and kind 2 starts the category load and builds the navigation
 * handler. Each body runs only when composer.K accepts the flags and calls composer.N otherwise.
 * Kind 2 keeps its load trigger and its handler in composer slots read by H and written by e0.
 */
package app.kudos

import J0.j0
import L0.n_2
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import kotlinx.coroutines.launch
import app.kudos.PollContent
import app.model3.LoadingState
import app.home.viewmodel.LoadCategoriesStateJob

// kind selects which of the merged composable bodies runs
class ActivityContentLambda(
    private val activity: CreatePollOrKudosActivity,
    private val kind: Int
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val composer = p1 as n_2
            val flags = p2 as Int
            val defaultFlag = CreatePollOrKudosActivity.defaultFlag
            // K gets the low flag bit and whether the low two bits differ from 2, so flags 2 give
            // false as the second argument and flags 3 give true.
            if (composer.K(flags and 1, (flags and 3) != 2)) {
                val body = T0.h_2.d(
                    -898491834,
                    ActivityContentLambda(activity, 1),
                    composer
                )
                PollContent.Section(false, body, composer, 48)
            } else {
                composer.N()
            }
            Unit
        }
        1 -> {
            val composer = p1 as n_2
            val flags = p2 as Int
            val defaultFlag = CreatePollOrKudosActivity.defaultFlag
            if (composer.K(flags and 1, (flags and 3) != 2)) {
                val color = a.a_2.d(2131100663, composer)
                val body = T0.h_2.d(
                    -1979741558,
                    ActivityContentLambda(activity, 2),
                    composer
                )
                j0.i(
                    androidx.compose.foundation.layout.c_2.c,
                    null,
                    color,
                    0L,
                    0.0f,
                    body,
                    composer,
                    1572870,
                    58
                )
            } else {
                composer.N()
            }
            Unit
        }
        else -> {
            val composer = p1 as n_2
            val flags = p2 as Int
            val defaultFlag = CreatePollOrKudosActivity.defaultFlag
            if (composer.K(flags and 1, (flags and 3) != 2)) {
                // The load runs only when h reports a change in enabled or the slot holds
                // L0.j_2.a; e0 then stores enabled there, and a false value is stored without
                // loading.
                val enabled = activity.settings.featureManager.isEnabled()
                val loadChanged = composer.h(enabled)
                val loadSlot = composer.H()
                if (loadChanged || loadSlot == L0.j_2.a) {
                    composer.e0(enabled)
                    if (enabled) {
                        val vm = activity.viewModel
                        // Retries until the swap from the value just read succeeds, so uiState is
                        // LoadingState before the job is launched.
                        while (true) {
                            val state = vm.uiState
                            val old = state.value
                            if (state.compareAndSet(old, LoadingState)) break
                        }
                        vm.scope.launch(block = LoadCategoriesStateJob(vm, null))
                    }
                }
                val senders = E.c_2.v(arrayOf<app.home.lambda.C_2>(), composer)
                val chips = L0.b_2.e(activity.viewModel.senders, composer, 0)
                // The handler is rebuilt only when a check reports a change or the slot holds
                // L0.j_2.a, otherwise the instance stored by e0 is reused; or, unlike ||, runs all
                // four checks.
                val changed = composer.i(activity) or
                    composer.h(enabled) or
                    composer.g(chips) or
                    composer.i(senders)
                val next = composer.H()
                val handler = if (changed || next == L0.j_2.a) {
                    val created = ComposeSectionLambda(activity, enabled, senders, chips)
                    composer.e0(created)
                    created
                } else next
                @Suppress("UNCHECKED_CAST")
                I.q_2.c(senders, null, null, null, null, null, null, handler as (Any?) -> Any?, composer, 0)
            } else {
                composer.N()
            }
            Unit
        }
    }
}
