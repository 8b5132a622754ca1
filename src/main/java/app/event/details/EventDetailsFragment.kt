/*
 * Shows a dialog whose Compose content lists the reply options for the event passed in its
 * arguments, and applies the chosen reply through the hosting activity. Before use, the fragment
 * sets up its dependency component: both onAttach overloads create a context wrapper and look up
 * the component once, and getContext and the layout inflater hand out that wrapper. When the user
 * picks an option, the activity's reply button is relabelled and rebound, the status update is
 * started on the activity's view model scope, and the dialog closes. On dismissal, the activity's
 * content foreground is reset.
 */
package app.event.details

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.BaseDialogFragment
import app.databinding.ComposeViewBinding
import app.loader2.ChatNavigator
import app.model2.Event
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch

class EventDetailsFragment : BaseDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * When set, it must be an EventDetailsActivity, because onDismiss and the option callback cast
     * it. While it is null, picking an option only dismisses the dialog.
     */
    var host: StatusSelectionListener? = null
    private val viewModelLazy = viewModels<EventDetailsViewModel2>()
    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    private lateinit var binding: ComposeViewBinding
    protected var componentManager: FragmentContextWrapper? = null

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null

    private val lock = Any()
    private var injected = false
    private var contextInjected = false

    /**
     * Double-checked locking builds the manager at most once, and later calls skip the lock.
     */
    override fun generatedComponent(): Any {
        if (this.generatedComponentManager == null) {
            synchronized(this.lock) {
                if (this.generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returns null only while no context exists and contextInjected is false. When ensureInjected
     * has set contextInjected to true, the wrapper is still returned after super's context is
     * gone.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !this.contextInjected) {
            return null
        }
        this.ensureInjected()
        return componentManager
    }

    private fun ensureInjected() {
        if (this.componentManager == null) {
            // The wrapper is built once from the first context seen, and later attaches reuse it.
            // That reuse is why onAttach checks that the wrapper belongs to the same activity.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextInjected =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: FragmentContextWrapper? = this.componentManager
        // Fails when the fragment is attached to a different activity while it still holds a
        // wrapper for the old one.
        Preconditions.checkState(
            contextWrapper === null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.ensureInjected()
        // The injected flag limits the component lookup to one run per instance, whichever
        // onAttach overload runs first.
        if (!this.injected) {
            this.injected = true
            this.generatedComponent() as EventDetailsFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ensureInjected()
        if (!this.injected) {
            this.injected = true
            this.generatedComponent() as EventDetailsFragmentInjector
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        host?.let {
            val activity = it as EventDetailsActivity
            activity.getBinding().contentLayout.foreground =
                activity.getDrawable(R.drawable.panel_icon_foreground_light)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with the wrapper gives every view this fragment inflates the wrapper as its
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The argument is required: a missing value or one that is not an Event makes this cast
        // throw.
        val eventDetails = arguments?.getSerializable("event_data") as Event

        binding = ComposeViewBinding.inflate(inflater, container, false)

        binding.composeView.setContent {
            // No options appear when the event has no requestDefiniteAnswer, or when the
            // repository returns no options for it.
            eventDetails.requestDefiniteAnswer?.let { statusUpdate ->
                val statusOptions =
                    viewModelLazy.value.eventRepository.statusOptions(statusUpdate)

                statusOptions?.let {
                    ChatNavigator.showStatusOptions(
                        statusOptions = it,
                    ) { statusTitle, status ->
                        host?.let {
                            val activity = it as EventDetailsActivity
                            val notifyAnswer =
                                eventDetails.isParticipantsLimitReached()
                            val isOngoing = eventDetails.isOngoing()
                            // The reply button takes the chosen title first; bindActionButton then
                            // applies the participant-limit and ongoing flags to it.
                            val actionBtn =
                                activity.getBinding().replyButton.apply {
                                    text = statusTitle
                                }
                            activity.bindActionButton(
                                actionBtn,
                                notifyAnswer,
                                isOngoing,
                                eventDetails
                            )
                            val viewModel = activity.getViewModel()
                            // Launched on the activity's view model scope, so the update is not
                            // tied to this dialog and goes on after dismiss.
                            viewModel.viewModelScope.launch {
                                EventStatusUpdateDispatcher(viewModel, eventDetails, status).dispatch()
                            }
                        }
                        // Runs whether or not a host is set, so every choice closes the dialog.
                        dismiss()
                    }
                }
            }
        }
        return binding.root
    }
}
