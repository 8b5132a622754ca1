/*
 * Lets the user name a new group and shows the members already picked. onCreate installs the
 * toolbar and binds the member list to a lazily built layout manager and adapter. It also starts
 * the next button disabled, caps the name at 255 characters, wires the input's editor-action and
 * text-change listeners, and observes the view model's liveData and contactsPagedList. createGroup
 * builds an RxJava Single from the typed name and the view model's selected contacts, then adds
 * its observer to the view model's disposables. The back press returns the typed name as an
 * activity result and finishes.
 */
package com.quaranix.messenger.android.feature.createchannel.groupname

import androidx.appcompat.app.ActionBar
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.AppInfo
import app.onboarding.ActionClickListener
import onboarding.BaseActivity
import base.GroupRequestFunction
import app.onboarding.OnBoardingClickListener
import callbacks.ViewModelSupplier
import viewbinding.ViewBindingProperty as f1_2
import com.google.android.material.textfield.TextInputEditText
import contactpicker.RxFunctionAdapter
import app.contacts.picker.SelectedContactsAdapter
import databinding.ActivityGroupNameBinding
import databinding.ViewDetailScreenToolbarBinding
import app.createchannel2.CreateChannelCallback
import app.createchannel2.CreateChannelViewModel
import app.createchannel2.GroupNameEditorActionListener as GroupNameActionListener
import app.createchannel2.GroupNameBindingFunction
import app.createchannel2.GroupNameFactory
import app.createchannel2.GroupNameObserver
import groupnameui.GroupNameViewModelProducer
import app.createchannel2.ToolbarBindingFunction
import app.images.AvatarImageLoader
import kotlin.reflect.KProperty
import app.activity.injection.TextChangeWatcher
import reflection.PropertyReferences
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.Single
import validation.ChannelGroupNameValidator
import viewbinding.ViewBindings
import androidx.lifecycle.ViewModelLazy
import app.chat.ui.ViewUtils
import app.chat.ui.LoadingDialogHelper
import java.lang.ref.WeakReference

class GroupNameActivity : BaseActivity(15) {
    @JvmField
    var injectedService: AvatarImageLoader? = null
    @JvmField
    var preferences: AppInfo? = null
    /**
     * Built on first use by GroupNameFactory with index 0. onCreate casts the value to
     * SelectedContactsAdapter, so the factory must yield that type.
     */
    @JvmField
    val membersAdapterLazy: Lazy<Any?> = lazy(GroupNameFactory(this, 0))

    init {
        lazy(GroupNameFactory(this, 1))
    }

    @JvmField
    val viewModelLazy = ViewModelLazy(
        CreateChannelViewModel::class,
        GroupNameViewModelProducer(this, 1),
        GroupNameViewModelProducer(this, 0),
        GroupNameViewModelProducer(this, 2)
    )
    /**
     * Index 2 of the same factory; onCreate casts the value to LinearLayoutManager.
     */
    @JvmField
    val layoutManagerLazy: Lazy<Any?> = lazy(GroupNameFactory(this, 2))
    /**
     * Both delegates are read with entries of bindingProperties: index 0 for this layout's binding
     * and index 1 for the toolbar binding.
     */
    @JvmField
    val bindingDelegate: f1_2 = ViewBindings.viewBinding(this, GroupNameBindingFunction)
    @JvmField
    val toolbarBindingDelegate: f1_2 = ViewBindings.viewBinding(this, ToolbarBindingFunction)

    /** Checks the typed name before the group is created. */
    val groupNameGroupNameValidator = ChannelGroupNameValidator()

    /** The members' avatars load through the injected image loader. */
    val imageLoader: AvatarImageLoader get() = injectedService!!

    /** The list of the picked members. */
    val selectedContactsAdapter: Any? get() = membersAdapterLazy.value

    /** The progress dialog while the group is being created. */
    val lifecycleHelper by lazy { LoadingDialogHelper(this, WeakReference(this)) }


    /**
     * Collects the view model, the input's current text and the view model's selected contacts,
     * then builds the request with Single.using. The supplier gives the resource,
     * GroupRequestFunction turns it, the members and the name into the Single, and
     * CreateChannelCallback index 0 releases the resource once the Single ends.
     */
    fun createGroup() {
        val viewModelLazy = this.viewModelLazy
        val value = viewModelLazy.value
        val property = bindingProperties[0]
        // The template copies the Editable's text into a String at this moment, so later edits in
        // the field don't change the request.
        val groupName = "${(bindingDelegate.getValue(this, property) as ActivityGroupNameBinding).input.text}"
        val members = viewModelLazy.value.selectedContacts
        val disposables = value.disposables
        val supplier = ViewModelSupplier(value, 4)
        val requestFunction = GroupRequestFunction(2, value, members, groupName)
        val request = RxFunctionAdapter(requestFunction, 13)
        val disposeCallback = CreateChannelCallback(value, 0)
        val dispose = RxFunctionAdapter(disposeCallback, 14)
        // Single.using is deferred: the supplier and request function run only when subscribe is
        // called below.
        val single = Single.using(supplier, request, dispose)
        val successCallback = CreateChannelCallback(value, 1)
        val onSuccess = RxFunctionAdapter(successCallback, 15)
        val errorCallback = CreateChannelCallback(value, 2)
        val onError = RxFunctionAdapter(errorCallback, 16)
        // Success goes to CreateChannelCallback index 1 and errors to index 2, each wrapped in an
        // adapter that fits the observer's consumer slots.
        val observer = ConsumerSingleObserver(onSuccess, onError)
        single.subscribe(observer)
        // The subscription is tracked by the view model's disposables
        disposables.add(observer)
    }

    /**
     * Puts the current text under the groupName key with RESULT_OK and finishes. A caller that
     * started this screen for a result therefore gets the name.
     */
    fun returnGroupName() {
        val resultIntent = Intent()
        val property = bindingProperties[0]
        resultIntent.putExtra(
            "groupName",
            "${(bindingDelegate.getValue(this, property) as ActivityGroupNameBinding).input.text}"
        )
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Does not call super; returnGroupName finishes the activity itself, after setting the result.
     */
    public override fun onBackPressed() {
        returnGroupName()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingProperties = GroupNameActivity.bindingProperties
        val toolbarBindingDelegate = this.toolbarBindingDelegate
        setSupportActionBar(
            (toolbarBindingDelegate.getValue(this, bindingProperties[1]) as ViewDetailScreenToolbarBinding).toolbar
        )
        // The action bar's own title is cleared because the screen title is set on the toolbar
        // binding's titleView just below.
        val actionBar: ActionBar? = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setTitle(null)
        }
        (toolbarBindingDelegate.getValue(this, bindingProperties[1]) as ViewDetailScreenToolbarBinding)
            .titleView.setText(getString(2131952258))
        val binding = bindingDelegate.getValue(this, bindingProperties[0]) as ActivityGroupNameBinding
        val contactList: RecyclerView = binding.list
        val fabNext: View = binding.fab
        contactList.setLayoutManager(layoutManagerLazy.value as LinearLayoutManager)
        contactList.setAdapter(membersAdapterLazy.value as SelectedContactsAdapter)
        fabNext.setEnabled(false)
        fabNext.setOnClickListener(ActionClickListener(25, this, binding))
        (toolbarBindingDelegate.getValue(this, bindingProperties[1]) as ViewDetailScreenToolbarBinding)
            .backButton.setOnClickListener(OnBoardingClickListener(this, 17))
        val inputName: TextInputEditText = binding.input
        // setFilters replaces any filters from the layout with this single 255-character cap.
        inputName.setFilters(arrayOf(InputFilter.LengthFilter(255)))
        // Moves the cursor to the end of any text already in the field; five characters put it at
        // 5.
        inputName.setSelection(inputName.text.toString().length)
        inputName.setOnEditorActionListener(
            GroupNameActionListener(
                this,
                binding
            )
        )
        inputName.addTextChangedListener(
            TextChangeWatcher(
                1,
                binding,
                this
            )
        )
        ViewUtils.requestInputFocus(inputName)
        val viewModelLazy = this.viewModelLazy
        // Both observers are tied to this activity's lifecycle, so they are removed on destroy and
        // get the latest value each time the activity becomes active again.
        viewModelLazy.value.liveData.observe(this, GroupNameObserver(this, 0))
        viewModelLazy.value.contactsPagedList.observe(this, GroupNameObserver(this, 1))
    }

    companion object {
        /**
         * Property references handed to the binding delegates' getValue. The order matters,
         * because the code reads them as index 0 for the layout binding and index 1 for the
         * toolbar.
         */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf<KProperty<*>>(
            PropertyReferences.property(
                GroupNameActivity::class.java,
                "binding",
                "getBinding()Lcom/quaranix/messenger/android/databinding/ActivityGroupNameBinding;",
                0
            ),
            PropertyReferences.property(
                GroupNameActivity::class.java,
                "bindingToolbar",
                "getBindingToolbar()Lcom/quaranix/messenger/android/databinding/ViewDetailScreenToolbarBinding;",
                0
            )
        )
    }
}
