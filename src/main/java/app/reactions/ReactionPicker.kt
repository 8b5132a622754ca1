package app.reactions

import android.content.Context
import android.view.View
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import reactions.ReactionHelpers

/**
 * The reaction picker above [anchorView] (ReactionHelpers.showReactionPopup), handing the chosen
 * reaction's type to [onReactionSelected].
 */
fun showReactionPicker(
    context: Context,
    anchorView: View,
    reactions: List<SocialReaction?>,
    onReactionSelected: (String?) -> Unit,
) = ReactionHelpers.showReactionPopup(context, anchorView, reactions) { onReactionSelected(it.reactionType) }
