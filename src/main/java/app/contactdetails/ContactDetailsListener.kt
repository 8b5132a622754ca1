package app.contactdetails

import dd.a_2
import dd.c_2
import kotlinx.coroutines.launch

/**
 * Success and completion callbacks of the [ContactDetailsViewModel]: on success a
 * coroutine is started and edit mode is left, on completion loading is cleared.
 */
class ContactDetailsListener(
    private val viewModel: ContactDetailsViewModel
) : a_2<Any?>, c_2 {

    /**
     * Edit mode is left at once while the update runs in the coroutine, so the form locks before
     * the update finishes.
     */
    override fun accept(value: Any?) {
        viewModel.launch(viewModel.dispatcher) {
            viewModel.updateContactDetails()
        }
        viewModel.isEditMode.value = false
    }

    /**
     * Clears loading whether or not the success callback ran.
     */
    override fun run() {
        viewModel.isLoading.value = false
    }
}
