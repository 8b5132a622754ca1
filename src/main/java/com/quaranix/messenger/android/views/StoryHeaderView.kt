package com.quaranix.messenger.android.views

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import app.segments.SegmentsFragment
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.ProfileItemBinding
import app.model2.SavedBookmarkItem
import utils.formatTime

/**
 * The header row of a story post (view_story_header: author avatar, name, time and the more button), the
 * story counterpart of [TimelineHeaderView]; the story bindings (StoryHeaderBinding, StoryBinding) hold it.
 */
class StoryHeaderView(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0, 0) {

    val binding: ProfileItemBinding by lazy { ProfileItemBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Fills the row from a saved story bookmark: the author's name, how long ago the story was posted
     * and the author's initials on the avatar.
     */
    fun setContent(item: SavedBookmarkItem) {
        binding.nameText.text = item.author.displayName
        binding.timeText.text = formatTime(item.created ?: 0L, resources)
        binding.includeAvatar.label.text = item.author.displayNameInitials
    }

    /**
     * Lists the story's target segments in their dialog (SegmentsFragment), as a tap on the header's audience line
     * asks through StoryHeaderClickListener; the listener's flag comes along unread.
     */
    fun setStories(segments: ArrayList<SegmentsItemResponse>, except: Boolean) {
        var host = context
        while (host !is FragmentActivity && host is ContextWrapper) host = host.baseContext
        SegmentsFragment(segments).show((host as FragmentActivity).supportFragmentManager, "segments")
    }
}
