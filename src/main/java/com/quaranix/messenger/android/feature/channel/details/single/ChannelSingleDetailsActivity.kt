/*
 * Shows a channel's details screen: the member list in a vertical RecyclerView, a toolbar, a title
 * and subtitle taken from string resources, and a button whose text follows the view model's
 * leaveLabel. getDetailsViewModel and getMainViewModel override ChannelDetailsActivityBase, and
 * onCreate goes through them rather than the fields. Any state passed to applyState only fires
 * refreshEvent.
 */
package com.quaranix.messenger.android.feature.channel.details.single

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ChannelMembersAdapter
import app.channel.details.ChannelDetailsViewModel as ChannelViewModel
import app.activity.injection.ChannelDetailsActivityBase
import app.databinding.ActivityChannelDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.di.PresenterModule
import javax.inject.Inject
import app.channel.details.ChannelDetailState
import util.trigger
import app.binding.viewBinding
import app.channel.ChannelDetailsClickListener

@AndroidEntryPoint
class ChannelSingleDetailsActivity : ChannelDetailsActivityBase(1) {

    @Inject
    lateinit var presenterModule: PresenterModule

    private val binding by viewBinding(ActivityChannelDetailsBinding::bind)

    private val adapter by lazy { ChannelMembersAdapter(this) }

    private val viewModel: ChannelViewModel by viewModels()

    override fun getDetailsViewModel(): ChannelMembersAdapter {
        return adapter
    }

    override fun getMainViewModel(): ChannelViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the binding is first read, because the binding uses bind and so needs the
        // activity's view to be in place already.
        super.onCreate(savedInstanceState)
        binding.apply {
            // Lets LiveData used in the layout's binding expressions update with this activity's
            // lifecycle.
            lifecycleOwner = this@ChannelSingleDetailsActivity

            recyclerView.layoutManager = LinearLayoutManager(this@ChannelSingleDetailsActivity)
            recyclerView.adapter = getDetailsViewModel()

            setSupportActionBar(toolbar)

            getMainViewModel().leaveLabel.observe(this@ChannelSingleDetailsActivity) { leaveString ->
                buttonText.text = leaveString
            }
            // The navigation icon and the title both use ChannelDetailsClickListener, and the
            // integer (0 here, 1 on the title) picks which of its actions runs.
            toolbar.setNavigationOnClickListener(ChannelDetailsClickListener(this@ChannelSingleDetailsActivity, 0))
            subtitleText.text = getString(2131952240)

            titleText.text = getString(2131952237)
            // The leave text asks first (the single chat's leave dialog); confirming leaves.
            titleText.setOnClickListener(ChannelDetailsClickListener(this@ChannelSingleDetailsActivity, 1))
        }
    }

    /**
     * The incoming state's contents are not read; every call only triggers refreshEvent.
     */
    override fun applyState(pagedListState: ChannelDetailState) {
        getMainViewModel().refreshEvent.trigger()
    }
}
