/*
 * Implements one `(Any?) -> Any` callback whose body is chosen by `caseIndex`. The cases cover a
 * socket-state check before an attachment action, an onboarding response check, subscriber-count
 * labels, community info binding, copying a contact field and like-count updates on a file details
 * screen. Each case casts `receiver`, `capture` and `p1` to the types it expects, so a dispatcher
 * built with the wrong values for its index fails with ClassCastException when invoked. Cases with
 * a result return it at once, the others end by returning Unit, and an unknown index throws
 * IllegalArgumentException.
 */
package app.callbacks

import android.view.View
import app.sync.ConnectedState
import app.sync.SocketState
import app.sync.StoppedState
import app.communities.CommunityInfoFragment
import app.contactdetails.ContactDetailsFragment
import app.contactdetails.DetailsInfo
import app.databinding.ProfileInfoBinding as CommunityInfoBinding
import databinding.FragmentCommentsBinding as DetailContentBinding
import app.databinding.SingleTextBinding as ProfileDetailHolder
import app.model2.Attachment
import app.model2.Community
import app.network.util.raw
import app.onboarding.ActionClickListener
import app.onboarding.OnBoardingClickListener
import app.onboarding.OnboardingViewModel
import app.pageitem.PageInfoFragment
import io.reactivex.Single
import retrofit2.Response
import ui.setVisible
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus

/**
 * One function object for many callbacks: [caseIndex] picks the body, [receiver] and
 * [capture] hold the values the callback was created with.
 */
class LambdaDispatcher2(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val capture: Any?
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // The receiver runs on the captured attachment only for StoppedState or
            // ConnectedState; any other SocketState returns NOT_DOWNLOADED without calling it. For
            // example, ConnectedState runs the action and returns SUCCESS.
            1 -> return if ((p1 as SocketState) == StoppedState.INSTANCE || p1 == ConnectedState.INSTANCE) {
                (receiver as (Attachment) -> Unit).invoke(capture as Attachment)
                DownloadResult.SUCCESS
            } else {
                DownloadResult.NOT_DOWNLOADED
            }
            6 -> {
                p1 as Response<*>
                (receiver as OnboardingViewModel).loadingState.postValue(false)
                if (p1.raw.isSuccessful) {
                    return Single.just(Unit)
                } else {
                    // Only status 400 calls `capture` with (true, chat_cannotOpenChat); another
                    // failure such as 500 only yields the error Single.
                    if (p1.raw.code == 400) {
                        (capture as (Boolean, Int) -> Unit).invoke(true, R.string.chat_cannotOpenChat)
                    }
                    return Single.error<Unit>(BadRequestException("Bad request"))
                }
            }
            10 -> return (receiver as PageInfoFragment).let { fragment ->
                val arg1 = capture as String
                val arg2 = p1 as String
                // `capture` fills the first placeholder and `p1` the second; if the fragment has
                // no context, the text is set to null.
                fragment.binding.textView.text = fragment.context?.resources?.getString(R.string.pages_pageInfo_subscribersLabel, arg1, arg2)
            }
            11 -> return (receiver as PageSubscriptionDetailActivity).run {
                val (arg1, arg2) = (capture as String) to p1 as String
                // Same label as case 10, filled in the same order, but resolved through the
                // activity's own getString.
                binding.text.text = getString(R.string.pages_pageInfo_subscribersLabel, arg1, arg2)
            }
            // A null community clears name, description and bio and leaves no tags; the joined
            // button is then hidden.
            14 -> {
                with(receiver as CommunityInfoBinding) {
                    val f = (capture as CommunityInfoFragment)
                    p1 as Community?
                    name.text = p1?.displayName
                    location.text = p1?.description
                    val numberFormat = f.numberFormat
                    bio.text = if (p1 == null) {
                        ""
                    } else {
                        val count = p1.memberCount
                        // Public communities get a fixed first label. For other communities the
                        // label is channel_private only when visibility equals "PRIVATE" exactly,
                        // and any other value shows channel_public. The count is formatted with
                        // the fragment's numberFormat and pluralized by `count`, so 1 and 2 can
                        // pick different plural forms.
                        if (p1.communityIsPublic) {
                            "%s %s %s".format(
                                f.resources.getString(2131952631),
                                f.getString(2131951907),
                                f.resources.getQuantityString(R.plurals.generic_memberCount_pluralLabel, count, numberFormat.format(count))
                            )
                        } else {
                            "%s %s %s".format(
                                f.resources.getString(
                                    if (p1.visibility == "PRIVATE") R.string.channel_private else R.string.channel_public
                                ),
                                f.getString(2131951907),
                                f.resources.getQuantityString(R.plurals.generic_memberCount_pluralLabel, count, numberFormat.format(count))
                            )
                        }
                    }
                    // Existing tag views are removed first, so binding the same community again
                    // does not add duplicate tags.
                    tags.removeAllViews()
                    p1?.categories?.forEach {
                        tags.addView(ProfileDetailHolder.inflate(f.layoutInflater, null, false).apply {
                            textView.text = it
                        }.root
                        )
                    }
                    // The container is visible only for a non-null, non-empty category list; a
                    // null community or null categories both hide it.
                    container.visibility = if (p1?.categories?.isEmpty() == false) View.VISIBLE else View.GONE
                    // The button shows only for APPROVED or ADMIN members, and its click listener
                    // is built with case 13, the fragment and this community.
                    if (p1?.membershipStatus == MembershipStatus.APPROVED || p1?.membershipStatus == MembershipStatus.ADMIN) {
                        joined.apply {
                            visibility = View.VISIBLE
                            setOnClickListener(
                                ActionClickListener(
                                    13,
                                    f,
                                    p1
                                )
                            )
                        }
                    } else {
                        joined.visibility = View.GONE
                    }
                }
            }
            15 -> {
                (receiver as ContactDetailsFragment).run {
                    val info = capture as DetailsInfo
                    p1 as String
                    // Copies the field stored under `info.key` on the current contact; if there is
                    // no contact or no such field, nothing is copied.
                    viewModel.contact.value?.getField(info.key)
                        ?.let { field ->
                            intentHandler.copyText(field, resources.getString(R.string.generic_copy_label))
                        }
                }
            }
            28 -> {
                (receiver as FileDetailsActivity).run {
                    val binding = capture as DetailContentBinding?
                    p1 as LikeCountResponse?
                    if (p1 != null) {
                        // This cast is non-null, so a CommentsFragment must be attached at
                        // commentsFragment whenever a like count arrives.
                        val fragment = supportFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                        fragment.binding.socialComponents.setLikeCount(p1.count)
                        // Reactions are updated only when a binding was captured; the like count
                        // above is set either way.
                        binding?.socialComponents?.setReactions(p1.likedBySender, p1.senderReaction, sharedPrefsStorage.currentUserId())
                        // Social components are rebound only when fileDetails currently holds data
                        // of type FileDetails; any other state skips this step.
                        viewModel.fileDetails.value?.let { result ->
                            (result.dataOrNull() as FileDetails?)?.let {
                                FileDetailsActivity.bindSocialComponents(this, it, p1)
                            }
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("LambdaDispatcher2 kind $caseIndex")
        }
        return Unit
    }
}
