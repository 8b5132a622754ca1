package com.quaranix.messenger.android.feature.communities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import onboarding.BaseActivity
import com.quaranix.messenger.android.R
import app.databinding.CollapsingToolbarBinding as ActivityCommunityDetailsBinding
import com.google.android.material.snackbar.Snackbar
import app.communities.CommunityDetailsActions
import app.communities.CommunityDetailsCallback
import app.callbacks.ObserverFunctionWrapper
import app.communities.CommunityDetailsViewModel
import app.communities.CommunityLaunchLambda
import app.callbacks.ScreenObserver
import app.binding.viewBinding
import app.images.AvatarImageLoader
import kotlinx.coroutines.launch
import app.model2.Community
import app.news.HomeFeedsFragment
import java.util.Calendar
import javax.inject.Inject

class CommunityDetailsActivity : BaseActivity(7), CommunityDetailsActions {
    val binding by viewBinding(ActivityCommunityDetailsBinding::bind)

    @Inject
    lateinit var imageLoader: AvatarImageLoader

    var fragment: HomeFeedsFragment? = null

    val viewModel: CommunityDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // This observer does nothing, but observing still keeps the state LiveData active while
        // the screen is started.
        viewModel.state.observe(
            this,
            Observer {
            }
        )
        // The community as the store has it: its header, and its feeds below it.
        viewModel.communityLiveData.observe(this, ScreenObserver(this, 8))

        // The join button joins the community that the screen shows.
        binding.actionButton.setOnClickListener { viewModel.communityLiveData.value?.let { onJoinCommunity(it) } }

        viewModel.joinTitle.observe(
            this,
            Observer {
                binding.actionButton.text = it
            }
        )

        viewModel.finishEvent.observe(
            this,
            Observer {
                finish()
            }
        )

        viewModel.errorEvent.observe(
            this,
            Observer {
                Snackbar.make(
                    binding.actionButton,
                    getString(R.string.errRequestFailedUnknownError),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        )

        viewModel.communityLiveData.observe(
            this,
            Observer {
                binding.community = it
            }
        )

        // The join button is shown only while the flag (not yet a member) is true and hidden otherwise.
        viewModel.communityMemberLiveData.observe(
            this,
            Observer {
                if (it) {
                    binding.actionButton.show()
                } else {
                    binding.actionButton.hide()
                }
            }
        )

        // Members who have not joined see the privacy caption or the subtitle instead of the avatar group.
        viewModel.privacyLiveData.observe(this, ObserverFunctionWrapper(0, CommunityDetailsCallback(this, 2)))

        // The members' avatars, with the count of the others.
        viewModel.communityMembers.observe(this, ObserverFunctionWrapper(0, CommunityDetailsCallback(this, 1)))

        viewModel.mixpanelManager.trackStateChange("Community")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the fragment's fields are refreshed even as this screen finishes.
        fragment?.injectFields()
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause time in milliseconds so the view model can record time spent in the
        // community.
        viewModel.trackCommunityTime(Calendar.getInstance().timeInMillis)
    }

    override fun onCommunityClicked(item: Community) {
    }

    override fun onLeaveCommunity(item: Community) {
        // The leave request runs in a coroutine; the item still holds the membership it had
        // before leaving.
        lifecycleScope.launch {
            viewModel.leaveCommunity(item)
            // Without membership the details screen has nothing left to show.
            if (item.isMember) {
                onBackPressed()
            }
        }
    }

    override fun onJoinCommunity(item: Community) {
        CommunityLaunchLambda(this, item).run()
    }

    override fun onOpenCommunity(item: Community) {
        viewModel.launchCommunity(item)
    }

    override fun onAcceptInvitation(item: Community) {
        viewModel.updateCommunity(item)
    }

    override fun onDeclineInvitation(item: Community) {
        viewModel.updateCommunity(item)
    }
}
