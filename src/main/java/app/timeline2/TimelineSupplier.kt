/*
 * TimelineSupplier is a supplier whose kind selects what it produces. Kind 0 opens the
 * saved-bookmarks screen and returns Unit. Kind 1 builds the timeline adapter, and any other kind
 * creates the layout manager.
 */
package app.timeline2

import android.content.Intent
import app.dimension.dp
import app.recycler.EdgeSpacingItemDecoration
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

internal class TimelineSupplier(private val fragment: TimelineFragment, private val kind: Int) : () -> Any {

  override fun invoke(): Any = when (kind) {
    0 -> {
      val navigator = fragment.navigator
      navigator.startActivity(Intent(navigator.activity, SavedBookmarkActivity::class.java))
      Unit
    }

    1 -> fragment.run {
      // The fragment itself fills most listener slots. The KudosViewModel flags come from the
      // createTimelineItemPermission argument, which defaults to false when the arguments are
      // absent, and from two feature-manager checks.
      timelineAdapterFactory.create(
        this,
        contactDao.observeContact(preferences.userId),
        this,
        this,
        this,
        this,
        this,
        this,
        this,
        this,
        this,
        this,
        this,
        this,
        EdgeSpacingItemDecoration(4.dp, 0, true),
        KudosViewModel(
          arguments?.getBoolean("createTimelineItemPermission") ?: false,
          featureManager.hasKudosNotificationsFeature(),
          featureManager.isBookmarkEnabled
        ),
        this,
        this,
        this,
        this
      )
    }

    else -> fragment.run {
      SmootherScrollingLinearLayoutManager(requireContext(), 0, 30)
    }
  }

}
