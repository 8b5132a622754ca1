/*
 * A group channel details screen. It lists members through a shared adapter, lets the user rename
 * the group in a length-limited field that is validated before saving, and offers an edit action
 * that opens member management. maybeChannel keeps the latest value from viewModel.channel;
 * onPrepareOptionsMenu and the edit action both read it. Each new channel, and each change to the
 * available contacts, invalidates the menu so the admin check runs again. Back and send save on
 * leave, while the send wrapper leaves without saving.
 */
package com.quaranix.messenger.android.feature.channel.details.group

import app.channel.details.ChannelMembers as MembersPagedAdapter
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.messenger.android.R
import app.databinding.ComposeInputBinding as ActivityChannelGroupDetailsBinding
import app.databinding.channelGroupDetailsActivityMembersTitle
import app.databinding.channelGroupDetailsActivityTextInput
import app.databinding.channelGroupDetailsActivityTextInputLayout
import app.databinding.recyclerView
import app.databinding.composeSend
import app.databinding.composeSendWrapper
import com.quaranix.messenger.android.databinding.ViewDetailScreenToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.activity.injection.ChannelDetailsActivityBase as ChannelDetailsActivity
import app.channel.details.ChannelEditViewModel
import app.callbacks.ChannelMembersAdapter
import app.channel.details.ChannelDetailsViewModel as ChannelViewModel
import app.di.PresenterModule as DetailsHelper
import javax.inject.Inject
import app.model2.Channel
import app.channel.details.ChannelDetailState as PagdListState
import ui.hide
import validation.ChannelGroupNameValidator

@AndroidEntryPoint
class ChannelGroupDetailsActivity : ChannelDetailsActivity(0) {

    @Inject
    lateinit var detailsHelper: DetailsHelper

    @Inject
    internal lateinit var groupNameValidator: ChannelGroupNameValidator

    /**
     * Created lazily on first use; the same instance serves as the recycler adapter and as the
     * value returned to the base class.
     */
    val membersAdapter: ChannelMembersAdapter by lazy {
        ChannelMembersAdapter(this)
    }

    val viewModel: ChannelViewModel by viewModels()
    private val editViewModel: ChannelEditViewModel by viewModels()

    override fun getDetailsViewModel(): ChannelMembersAdapter = membersAdapter

    override fun getMainViewModel(): ChannelViewModel = viewModel

    val binding: ActivityChannelGroupDetailsBinding by viewBinding(ActivityChannelGroupDetailsBinding::bind)
    val toolbarBinding: ViewDetailScreenToolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    /**
     * Holds Channel.EMPTY until viewModel.channel first emits.
     */
    private var maybeChannel: Channel = Channel.EMPTY

    override fun onMembersLoaded(members: MembersPagedAdapter) {
        super.onMembersLoaded(members)

        // Every load adds another observer that rebuilds the title from the newly loaded list.
        viewModel.getMembersTitle(2131952245, members.currentList).observe(this) {
            binding.channelGroupDetailsActivityMembersTitle.text = it
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.availableContacts.observe(this) {
            invalidateOptionsMenu()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        // Lets the binding's LiveData expressions update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = membersAdapter

        setSupportActionBar(toolbarBinding.toolbar)
        // Clears the default title so only the toolbar layout's own views show.
        supportActionBar?.title = null

        viewModel.channel.observe(this) {
            maybeChannel = it
            invalidateOptionsMenu()
            // Every channel emission overwrites the text field with the stored name, which
            // replaces any unsaved edit.
            binding.channelGroupDetailsActivityTextInput.setText(it.name)
        }

        toolbarBinding.backButton.setOnClickListener {
            showLeaveDialog(saveChanges = true)
        }

        // Input beyond MAX_LENGTH_GROUP_NAME characters is cut off as the user types.
        binding.channelGroupDetailsActivityTextInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(MAX_LENGTH_GROUP_NAME),
        )

        // An editor action such as the done key hides the field and then validates the name;
        // returning true consumes the event.
        binding.channelGroupDetailsActivityTextInput.setOnEditorActionListener { _, _, _ ->
            binding.channelGroupDetailsActivityTextInput.hide()
            validateGroupName()
            true
        }

        binding.channelGroupDetailsActivityTextInput.addTextChangedListener(afterTextChanged = {
            binding.channelGroupDetailsActivityTextInputLayout.error = null
        })

        binding.composeSendWrapper.setOnClickListener {
            showLeaveDialog(saveChanges = false)
        }

        binding.composeSend.setOnClickListener {
            showLeaveDialog(saveChanges = true)
        }
    }

    /**
     * A no-op, so detail states from the base class do not change this screen.
     */
    override fun applyState(pagdListState: PagdListState) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.channel_group_details_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_edit -> {
                val channel = maybeChannel
                val currentMembers = membersAdapter.currentList
                    ?.filter { it.member.contactId != userSession.userId }
                    ?.map { it.member }
                    ?: emptyList()

                navigator.openManageGroupChannelContacts(channel, currentMembers)

                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val channel = maybeChannel
        val currentUserId = userSession.userId

        // True only for a non-blank user id listed in admins, and a null admins list gives false.
        // Returning false hides the menu, so only admins see the edit action.
        return !currentUserId.isBlank() && channel.admins?.contains(currentUserId) == true
    }

    override fun onPause() {
        super.onPause()

        // Runs only when the activity is finishing, not on an ordinary pause.
        if (isFinishing) {
            binding.channelGroupDetailsActivityTextInput.hide()
        }
    }

    fun validateGroupName() {
        // Returns without doing anything if the layout has no edit text or the text is null.
        val editTextValue = binding.channelGroupDetailsActivityTextInputLayout.editText ?: return
        val editTextString = editTextValue.text ?: return

        // A valid name is saved through editViewModel and the screen closes. Otherwise the screen
        // starts observing updateError so the error appears on the input layout.
        if (groupNameValidator.isValid(editTextString)) {
            editViewModel.updateChannel(editTextString.toString())
            finish()
            return
        }

        viewModel.updateError.observe(this) {
            binding.channelGroupDetailsActivityTextInputLayout.error = it
        }
    }

    companion object {
        private const val MAX_LENGTH_GROUP_NAME = 255
    }

}
