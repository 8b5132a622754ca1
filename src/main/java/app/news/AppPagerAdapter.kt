/*
 * Turns a list of AppResponse entries into ViewPager2 pages. For each position, createFragment
 * picks a fragment by the entry's key and gives it a Bundle built from the entry and from the
 * sender and feed values passed to the constructor. The apps list holds the pages. addApp appends
 * to it, getItemCount reports its size, and createFragment, getApp and indexOfApp read it by
 * position, so the page order is the order in which entries were added. The pages live in the host
 * fragment's child fragment manager and follow its lifecycle.
 */
package app.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.io.model.receive.AppResponse
import app.evtafen.AllAppsFragment
import dashboard.AppKeyName
import app.evtafen.EvtaFenFragment
import app.documents.DocumentsAppFragment
import app.wiki.WikiFragment
import app.homepage.HomepageFragment
import app.timeline2.TimelineFragment
import app.contactdetails.ContactDetailsFragment
import app.notification.NotificationsFragment
import app.content3.ContentAppFragment
import app.communities.CommunityInfoFragment
import app.pageitem.PageInfoFragment

/**
 * createTimelinePermission is the caller's grant. For some feed types the timeline page narrows it
 * further by the app's own permissions.
 */
class AppPagerAdapter(
    fragment: NewsFeedsFragment,
    private val feedType: FeedType,
    private val senderName: String?,
    private val senderAvatar: String?,
    private val createTimelinePermission: Boolean
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    /**
     * Position i of the pager is entry i of this list, and the entry's key decides which page
     * class createFragment builds.
     */
    val apps = ArrayList<AppResponse>()
    override fun getItemCount(): Int {
        return apps.size
    }

    override fun createFragment(position: Int) : Fragment {
        val app = apps[position]
        // Each branch returns at once. A key that matches no branch falls to the else branch and
        // gets an EvtaFenFragment.
        when(app.key) {
            "timeline" -> {
                val fragment = TimelineFragment()
                fragment.setArguments(Bundle().apply {
                    putString("senderName", senderName)
                    putString("senderId", app.senderId)
                    putSerializable("feedType", feedType)
                    // The branch is chosen by ordinal, so reordering FeedType's constants changes
                    // which feed types take it. For ordinals 1, 3 and 4 the grant is ANDed with
                    // the app's createPost. The Elvis binds tighter than &&, so a null
                    // _permissions yields false: a caller grant of true with null permissions
                    // gives false.
                    when(feedType.ordinal) {
                        1, 3, 4 -> {
                            putBoolean("createTimelineItemPermission",
                                createTimelinePermission && app._permissions?.createPost ?: false)
                        }
                        else -> putBoolean("createTimelineItemPermission", createTimelinePermission)
                    }
                })
                return fragment
            }
            "blog" -> {
                val fragment = HomeNewsFragment()
                // For PERSONAL_TIMELINE no arguments are set at all. Every other feed type makes
                // the page load this one app's posts with the sender's name and avatar.
                if (feedType != FeedType.PERSONAL_TIMELINE) {
                    fragment.setArguments(Bundle().apply {
                        putBoolean("loadPerApp", true)
                        putString("appId", app.id)
                        putString("senderName", senderName)
                        putString("senderAvatar", senderAvatar)
                        putString("senderId", app.senderId)
                    })
                }
                return fragment
            }
            "file-library" -> {
                val fragment = DocumentsAppFragment()
                fragment.setArguments(Bundle().apply {
                    putString("rootFolderId", app.rootFolderId)
                    putString("senderId", app.senderId)
                    putBoolean("documentAppRoot", true)
                    // When settings is null, authors are shown.
                    putBoolean("documentAppShowAuthor", app.settings?.showAuthors ?: true)
                    putString("appId", app.id)
                })
                return fragment
            }
            "wiki" -> {
                // WikiFragment takes its view model from its grandparent, whose arguments name the app: on a sender's
                // tab it stands in that app's own feeds, as the apps list opens it.
                val fragment = if (feedType == FeedType.SINGLE_APP) WikiFragment() else HomeFeedsFragment()
                fragment.setArguments(Bundle().apply {
                    putString("senderId", app.senderId)
                    putString("appId", app.id)
                    // The feed type is fixed to SINGLE_APP whatever this adapter's feedType is,
                    // unlike the timeline page, which passes its own.
                    putSerializable("feedType", FeedType.SINGLE_APP)
                })
                return fragment
            }
            "user_profile" -> {
                val fragment = ContactDetailsFragment()
                return fragment
            }
            "all_apps" -> {
                val fragment = AllAppsFragment()
                fragment.setArguments(Bundle().apply {
                    putString("senderId", app.senderId)
                })
                return fragment
            }
            "community_info" -> {
                val fragment = CommunityInfoFragment()
                fragment.setArguments(Bundle().apply {
                    putString("senderId", app.senderId)
                })
                return fragment
            }
            "page_info" -> {
                val fragment = PageInfoFragment()
                fragment.setArguments(Bundle().apply {
                    putString("senderId", app.senderId)
                })
                return fragment
            }
            "homepage" -> {
                val fragment = HomepageFragment()
                fragment.setArguments(Bundle().apply {
                    putString("homepageId", app.id)
                })
                return fragment
            }
            "stories" -> {
                // This is the same class as the timeline page, told apart only by
                // showStoriesTimeline. No sender or feed type is passed.
                val fragment = TimelineFragment()
                fragment.setArguments(Bundle().apply {
                    putBoolean("showStoriesTimeline", true)
                })
                return fragment
            }
            "content" -> {
                val fragment = ContentAppFragment()
                fragment.setArguments(Bundle().apply {
                    putString("contentAppId", app.id)
                    putString("senderId", app.senderId)
                    putString("senderType", app.senderType)
                })
                return fragment
            }
            "notifications" -> {
                val fragment = NotificationsFragment()
                return fragment
            }
            "form" -> {
                val fragment = FormAppFragment()
                fragment.setArguments(Bundle().apply {
                    putString("senderId", app.senderId)
                    putString("appId", app.id)
                    // The whole entry is serialized under the same evtaFen key that the else
                    // branch uses.
                    putSerializable("evtaFen", app)
                })
                return fragment
            }
            else -> {
                val fragment = EvtaFenFragment()
                fragment.setArguments(Bundle().apply {
                    putSerializable("evtaFen", app)
                })
                return fragment
            }
        }
    }

    fun addApp(app: AppResponse) {
        apps.add(app)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until apps.size.
     */
    fun getApp(position: Int): AppResponse {
        return apps[position]
    }

    /**
     * A linear scan that returns the index of the first entry whose key equals appKeyName.key, so
     * with duplicate keys the earliest entry wins. Returns -1 when nothing matches.
     */
    fun indexOfApp(appKeyName: AppKeyName): Int {
        apps.forEachIndexed { index, app ->
            if (app.key == appKeyName.key) return index
        }
        return -1
    }
}
