/*
 * Creates view models for several fragments through each fragment's own assisted factory, giving
 * each one a SavedStateHandle. Both create overloads first get a handle. In most cases it comes
 * from a LegacySavedStateHandleController bound to the owner's registry and lifecycle; the extras
 * overload with no registry builds it from the creation extras instead. createViewModel then picks
 * the host's factory by kind. The controller is stored as a tag on the new view model, and
 * onRequery reattaches the handle when a cached view model is served again.
 */
package app.activity.injection

import android.os.Bundle
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import app.activity.injection.BaseFragment
import app.channel.members.ManageGroupChannelContactsFragment
import app.contacts.edit.ContactPickerEditMode
import app.contacts.picker.ContactPickerFragment
import home.contacts.HomeContactsFragment
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment

/**
 * Saved-state aware view model factory; [kind] selects which view model of [host] is created.
 */
class AssistedSavedStateViewModelFactory(
    owner: BaseFragment,
    private val defaultArgs: Bundle?,
    private val host: BaseFragment,
    private val kind: Int
) : ViewModelProvider.OnRequeryFactory(), ViewModelProvider.Factory {

    /**
     * Read once from owner at construction, and owner may be a different object from host; the
     * create overloads and onRequery all use these two fields.
     */
    private val savedStateRegistry: SavedStateRegistry? = owner.savedStateRegistry
    private val lifecycle: Lifecycle? = owner.lifecycle

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // In this overload the canonical name is the saved-state key; local and anonymous classes
        // have none, so they are rejected before anything is registered.
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        if (lifecycle == null) {
            throw UnsupportedOperationException(
                "AbstractSavedStateViewModelFactory constructed with empty constructor supports only " +
                        "calls to create(modelClass: Class<T>, extras: CreationExtras)."
            )
        }
        // Registers a handle under canonicalName in the owner's registry, seeded with defaultArgs
        // and tied to the owner's lifecycle.
        val controller =
            LegacySavedStateHandleController.create(
                savedStateRegistry!!,
                lifecycle,
                canonicalName,
                defaultArgs
            )
        val viewModel = createViewModel(canonicalName, modelClass, controller.handle)
        // The tag keeps the controller reachable from the view model under a fixed key;
        // setTagIfAbsent leaves an existing tag in place.
        viewModel.setTagIfAbsent("androidx.lifecycle.savedstate.vm.tag", controller)
        return viewModel
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Here the handle is keyed by the provider's view model key rather than the class name, so
        // two instances of one class can keep separate saved state.
        val key = extras[ViewModelProvider.VIEW_MODEL_KEY]
            ?: throw IllegalStateException(
                "VIEW_MODEL_KEY must always be provided by ViewModelProvider"
            )

        // Without a registry the handle is built from the creation extras.
        if (savedStateRegistry != null) {
            val controller = LegacySavedStateHandleController.create(
                savedStateRegistry,
                lifecycle!!,
                key,
                defaultArgs
            )
            val viewModel = createViewModel(key, modelClass, controller.handle)
            viewModel.setTagIfAbsent("androidx.lifecycle.savedstate.vm.tag", controller)
            return viewModel
        } else {
            // No controller is created on this path, so nothing is tagged, and onRequery has
            // nothing to reattach either.
            val viewModel = createViewModel(key, modelClass, extras.createSavedStateHandle())
            return viewModel
        }
    }

    /**
     * Runs when the provider returns an existing view model; it does something only if a registry
     * was present at construction.
     */
    override fun onRequery(viewModel: ViewModel) {
        if (savedStateRegistry != null) {
            LegacySavedStateHandleController.attachHandleIfNeeded(
                viewModel, savedStateRegistry, lifecycle!!
            )
        }
    }

    /**
     * host must be the fragment type that kind expects, or the cast throws ClassCastException. The
     * result is cast unchecked to T, so modelClass is never compared with what the host's factory
     * builds.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> createViewModel(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when (kind) {
            0 -> {
                host as GroupChannelContactsFragment
                // Reads the "contacts" parcelable list from the activity's intent; a missing extra
                // becomes an empty list.
                host.baseManageGroupChannelContactsListViewModelFactory.create(
                    host.requireActivity().intent.getParcelableArrayListExtra("contacts") ?: emptyList()
                )
            }
            1 -> {
                host as SubCommentsFragment
                // Missing extras fall back to an empty parent comment, showFreezeComments false
                // and allowWritingComments true.
                host.subCommentsViewModelFactory.create(
                    host.requireActivity().intent.getStringExtra("parentComment") ?: "",
                    host.requireActivity().intent.getBooleanExtra("showFreezeComments", false),
                    host.requireActivity().intent.getBooleanExtra("allowWritingComments", true)
                )
            }
            2 -> {
                host as ContactPickerFragment
                host.contactsListViewModelFactory.create(host.data)
            }
            3 -> {
                host as ManageGroupChannelContactsFragment
                host.baseManageGroupChannelContactsListViewModelFactory.create(
                    host.requireActivity().intent.getParcelableArrayListExtra("contacts") ?: emptyList()
                )
            }
            4 -> {
                host as ContactPickerEditMode
                host.contactsListViewModelFactory.create(false)
            }
            else -> {
                // Every kind outside 0 to 4 lands here, for example kind 5 from SwitchedSupplier;
                // the flag is true here, while kind 4 passes false.
                host as HomeContactsFragment
                host.contactsListViewModelFactory.create(true)
            }
        } as T
    }
}
