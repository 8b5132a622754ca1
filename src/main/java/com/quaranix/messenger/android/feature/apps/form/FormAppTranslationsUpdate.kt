/*
 * Refreshes the form view model's translationsState with strings looked up through
 * viewModel.getString. invoke builds a fresh instance through create and runs invokeSuspend on it.
 * That applies one update to the state: each constructor argument of the copy gets a new string,
 * except entries 13 to 15. It returns Unit and does not suspend.
 */
package com.quaranix.messenger.android.feature.apps.form

import Rd.d_2

import Sd.i_2

import Td.n_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FormAppTranslationsUpdate(
    val viewModel: FormAppViewModel,
    completion: d_2
) : n_2(2, completion), Function2<CoroutineScope, d_2, Any?> {

    /**
     * The value is ignored. Each call returns a new instance bound to the same view model and the
     * given completion.
     */
    override fun create(value: Any?, completion: d_2): d_2 {
        return FormAppTranslationsUpdate(viewModel, completion)
    }

    /**
     * p1 only passes through create, which ignores it. The result of invokeSuspend is dropped and
     * Unit is returned.
     */
    override fun invoke(p1: CoroutineScope, p2: d_2): Any? {
        (create(p1, p2) as FormAppTranslationsUpdate).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        i_2.getCOROUTINE_SUSPENDED()
        // MutableStateFlow.update retries its lambda when the value changes concurrently, so all
        // getString lookups may run more than once.
        viewModel.translationsState.update {
            // Entries 13 to 15 keep their current values
            it.copy(
                viewModel.getString(2131952749),
                viewModel.getString(2131952748),
                viewModel.getString(2131952567),
                viewModel.getString(2131952065),
                viewModel.getString(2131952062),
                viewModel.getString(2131952063),
                viewModel.getString(2131952061),
                viewModel.getString(2131952819),
                viewModel.getString(2131952060),
                viewModel.getString(2131952115),
                viewModel.getString(2131952117),
                viewModel.getString(2131952352),
                it.component13(),
                it.component14(),
                it.component15(),
                viewModel.getString(2131952064),
                viewModel.getString(2131952821),
                viewModel.getString(2131952820),
                viewModel.getString(2131952416),
            )
        }
        return Unit
    }
}
