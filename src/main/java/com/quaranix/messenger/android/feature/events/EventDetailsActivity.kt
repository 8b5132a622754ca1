/*
 * Shows one event's details: a collapsing header, a tab adapter and an action button whose look
 * follows the event's state. onCreate tints and installs the toolbar, sets its navigation
 * listener, hooks the app bar's offset changes and applies night mode through the delegate. It
 * then shows the header and observes the view model's loading and event data. Last, it tracks a
 * visit on the IO dispatcher and records a screen event named Event. bindActionButton takes the
 * event with its deleted and outdated flags and picks the button's text, colors, background and
 * click listener.
 */
package com.quaranix.messenger.android.feature.events

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import onboarding.BaseActivity
import app.callbacks.ObserverFunctionWrapper
import com.quaranix.messenger.android.io.model.EventStatus
import viewbinding.ViewBindingProperty as f1_2
import databinding.ActivityEventDetailsBinding
import app.model2.Event
import eventsui.ActivityBindingFactory
import eventsui.EventButtonClickListener
import eventsui.EventDetailsCallback
import app.event.details.EventDetailsPagerAdapter
import app.event.details.EventDetailsUiCallback
import app.event.details.EventDetailsViewModel2 as EventDetailsViewModel
import eventsui.EventDetailsViewModelProducer
import eventsui.EventNavigationListener
import app.event.details.VisitEventTracker
import app.images.AvatarImageLoader
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pageitem.AppBarOffsetListener
import reflection.PropertyReferences
import viewbinding.ViewBindings
import androidx.lifecycle.ViewModelLazy
import app.chat.ui.ViewUtils
import app.chat.ui.LoadingDialogHelper
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/** Applies the night mode to the screen's window once its action bar is set. */
private fun AppCompatDelegate.setupWindow() { applyDayNight() }

class EventDetailsActivity : BaseActivity(16), EventDetailsCallback {
    @JvmField
    var injectedService: AvatarImageLoader? = null
    /**
     * eventTabAdapter reads and writes this same field.
     */
    @JvmField
    var stateHolder: EventDetailsPagerAdapter? = null
    @JvmField
    var loaded = false

    /** The injected image loader and the tab adapter under the names the event's callbacks read. */
    val imageLoader: AvatarImageLoader get() = injectedService!!
    var eventTabAdapter: EventDetailsPagerAdapter?
        get() = stateHolder
        set(value) { stateHolder = value }
    /** The progress dialog shown while the event loads. */
    val lifecycleHelper by lazy { LoadingDialogHelper(this, WeakReference(this)) }

    /** Loads the event again (after a load error). */
    fun submitAcceptance() {
        // The dialog is built on first use by the lifecycleHelper lazy. The visit is then tracked
        // on the IO dispatcher in the view model's scope.
        lifecycleHelper.showDialog()
        getViewModel().viewModelScope.launch(Dispatchers.IO) { VisitEventTracker(getViewModel()).track() }
    }

    /**
     * Producers with indices 1, 0 and 2 serve as the store, factory and creation-extras producers,
     * in that order.
     */
    @JvmField
    val viewModelLazy = ViewModelLazy(
        EventDetailsViewModel::class,
        EventDetailsViewModelProducer(this, 1),
        EventDetailsViewModelProducer(this, 0),
        EventDetailsViewModelProducer(this, 2)
    )
    @JvmField
    val bindingDelegate: f1_2 = ViewBindings.viewBinding(this, ActivityBindingFactory)

    /**
     * Resolves the binding through the delegate with bindingProperties[0] on each call; onCreate
     * calls it several times.
     */
    fun getBinding(): ActivityEventDetailsBinding {
        return bindingDelegate.getValue(this, bindingProperties[0]) as ActivityEventDetailsBinding
    }

    fun getViewModel(): EventDetailsViewModel {
        return viewModelLazy.value
    }

    /**
     * With deleted or outdated set and status ATTENDING, the button stays enabled and shows the
     * repository's label for that status, in the resource color when outdated and in black
     * otherwise. With any other status it is disabled and shows translatedSubtitle. When neither
     * flag is set, this branch is skipped and only the check below can restyle the button.
     */
    fun bindActionButton(actionButton: AppCompatButton, deleted: Boolean, outdated: Boolean, event: Event) {
        // The same drawable becomes the background in every branch that sets one.
        val drawable: Drawable? = getDrawable(2131230851)
        if (deleted || outdated) {
            if (event.status == EventStatus.ATTENDING) {
                actionButton.setEnabled(true)
                val viewModel = getViewModel()
                val status = event.status
                actionButton.setText(viewModel.eventRepository.getStatusLabel(status))
                actionButton.setBackgroundDrawable(drawable)
                if (outdated) {
                    actionButton.setTextColor(actionButton.getResources().getColor(2131099818))
                } else {
                    actionButton.setTextColor(Color.BLACK)
                }
            } else {
                actionButton.setEnabled(false)
                actionButton.setText(getViewModel().translatedSubtitle)
                actionButton.setTextColor(actionButton.getResources().getColor(2131099818))
                actionButton.setBackgroundColor(actionButton.getResources().getColor(2131099817))
                actionButton.setBackgroundDrawable(drawable)
            }
        }
        // With either flag set this condition fails, so only an active event is restyled here. For
        // example, deleted false, outdated false and a text that differs from translatedTitle give
        // black text and the drawable; a text equal to translatedTitle leaves the button as it
        // was.
        if (actionButton.getText() != getViewModel().translatedTitle && !outdated && !deleted) {
            actionButton.setTextColor(Color.BLACK)
            actionButton.setBackgroundDrawable(drawable)
        }
        // The listener gets both flags, the event and the button, so a click works on the same
        // state the styling used.
        actionButton.setOnClickListener(EventButtonClickListener(deleted, event, outdated, this, actionButton))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar: Toolbar = getBinding().toolbar
        // Tinted before the toolbar becomes the action bar; when the toolbar has no navigation
        // icon, tinting is skipped.
        val navigationIcon: Drawable? = toolbar.getNavigationIcon()
        navigationIcon?.setTint(getColor(2131100663))
        setSupportActionBar(getBinding().toolbar)
        // After setSupportActionBar, which puts the action bar's own listener on the toolbar's navigation.
        toolbar.setNavigationOnClickListener(EventNavigationListener(this, 0))
        getBinding().appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        getDelegate().setupWindow()
        val header: ConstraintLayout = getBinding().eventDetailLayout
        ViewUtils.setVisible(header, true)
        // Both observers stop with this activity's lifecycle. Loading updates go to
        // EventDetailsUiCallback index 0 and event updates to index 1.
        getViewModel().loading.observe(this, ObserverFunctionWrapper(26, EventDetailsUiCallback(this, 0)))
        getViewModel().event.observe(this, ObserverFunctionWrapper(26, EventDetailsUiCallback(this, 1)))
        val viewModel = getViewModel()
        // The visit is tracked off the main thread in the view model's scope, so it outlives a
        // rotation and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { VisitEventTracker(viewModel).track() }
        getViewModel().mixpanelManager.track("Event")
    }

    companion object {
        /**
         * Index 0 is the reference that getBinding passes to the delegate.
         */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf<KProperty<*>>(
            PropertyReferences.property(
                EventDetailsActivity::class.java,
                "binding",
                "getBinding()Lcom/quaranix/messenger/android/databinding/ActivityEventDetailsBinding;",
                0
            )
        )
    }
}
