/*
 * One function object carries several unrelated callbacks for the contact-details screen, picked
 * by the type code given at construction. Each branch casts the untyped argument to the kind it
 * expects, so a handler must only receive that kind or the cast throws. Branches update view-model
 * LiveData fields, launch coroutines on the view model, or return derived values such as a change
 * flag, a title string or a mapped LiveData.
 */
package app.contactdetails

import androidx.lifecycle.map
import app.actions.ContactFunction
import app.mapping.PropertiesFunction
import app.model2.Contact
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChannelActionHandler(
    val viewModel: ContactDetailsViewModel,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?, ): Any? {
        return when (type) {
            0 -> {
                val error = arg as Throwable
                val handler = viewModel.errorHandler
                // The reference is only created, never invoked; the error just sets a message.
                handler::handle
                viewModel.errorMessage.postValue(2131952650)
                Unit
            }
            1 -> {
                val entry = arg as Contact?
                val vm = viewModel
                
                // With no contact, a channel refresh is launched on the background context and the
                // call returns null.
                if (entry == null) {
                    vm.launch(vm.backgroundContext, block = ChannelRefreshCoroutine(vm, null) as suspend CoroutineScope.() -> Unit)
                }
                
                if (entry != null) {
                    // For the user's own profile the subscription lookup is skipped and the follow
                    // state is set to ME directly; any other contact has its subscription state
                    // fetched in a coroutine.
                    if (entry.contactId == vm.sharedPrefsStorage.userId) {
                        vm.followState.value = FollowState.ME
                    } else {
                        vm.launch(block = LoadSubscriptionStateCoroutine(vm, entry, null) as suspend CoroutineScope.() -> Unit)
                    }
                    
                    entry.lastName?.let { vm.lastNameLabel.value = it }
                    entry.email?.let { vm.emailLabel.value = it }
                    
                    // Missing custom properties become an empty map so the mapping chain still
                    // runs. The result is the translations LiveData mapped through the properties
                    // function and then through the contact function.
                    val properties = entry.customProperties ?: emptyMap()
                    vm.translationProvider.translationsLiveData
                        .map(PropertiesFunction(1, properties))
                        .map(ContactFunction(16, entry, vm))
                } else {
                    null
                }
            }
            2 -> {
                val entry = arg as Map.Entry<*, *>
                // Returns true when the edited value for this field differs from the current
                // contact's value. A missing contact or field counts as the empty string, e.g.
                // entry ("title", "X") with no contact gives true.
                val contactValue = viewModel.contact.value?.getField(entry.key as String) ?: ""
                contactValue != entry.value
            }
            3 -> {
                val isEditMode = arg as Boolean?
                if (viewModel.isEditMode.value == true) {
                    viewModel.getString(2131952641)
                } else {
                    viewModel.getString(2131952585)
                }
            }
            4 -> {
                val response = arg as ChannelResponse
                // Loading ends before the response, converted for the stored user id, is shown as
                // the toast message.
                viewModel.isLoading.value = false
                viewModel.toastMessage.value = response.toChannel(viewModel.sharedPrefsStorage.userId)
                Unit
            }
            else -> {
                // Every other type code treats the argument as a failure: loading stops and the
                // error goes to the error handler.
                val error = arg as Throwable
                viewModel.isLoading.value = false
                val handler = viewModel.errorHandler
                handler.handle(error)
                Unit
            }
        }
    }
}
