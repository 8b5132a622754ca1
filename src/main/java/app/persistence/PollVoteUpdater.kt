/*
 * Packs one of three unrelated actions into a single function object. The chosen constructor sets
 * kind and stores its arguments in the shared value, widgetId and pollId fields, and invoke casts
 * those fields and its argument back according to kind. Kind 0 writes a poll answer's vote count
 * over a SQLiteConnection, kind 1 applies a ContactSummary to an AppPageFragment, and kind 2 shows
 * a member-removal confirmation dialog on a MembersActivity. invoke returns Unit for every kind.
 */
package app.persistence

import androidx.constraintlayout.widget.Group
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.community.CommunityAction
import app.confirm.ConfirmClickListener
import app.dialog.DialogSpec
import app.image.ImageLoader
import app.members.DialogButtonListener
import app.chat2.DialogCancelListener
import app.chat2.DialogDismissListener
import app.members.MembersActivity
import app.model2.ContactSummary
import app.page.AppPageFragment
import app.page.AppPageViewModel
import app.selection.SelectedMembers
import app.ui.setAllOnClickListener
import com.quaranix.messenger.android.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PollVoteUpdater : (Any?) -> Any? {
    // Selects which of the three bound actions invoke performs.
    val kind: Int
    val value: Int
    /**
     * widgetId and pollId hold different types for each constructor, and the casts in invoke
     * depend on kind matching the constructor that stored them.
     */
    val widgetId: Any
    val pollId: Any

    constructor(value: Int, widgetId: String, optionId: String) {
        kind = 0
        this.value = value
        this.widgetId = widgetId
        pollId = optionId
    }

    /**
     * Stores the fragment in pollId and the app id string in widgetId, and kind 1 reads them back
     * from those same fields.
     */
    constructor(fragment: AppPageFragment, value: Int, appId: String) {
        kind = 1
        pollId = fragment
        this.value = value
        widgetId = appId
    }

    constructor(activity: MembersActivity, value: Int, members: SelectedMembers) {
        kind = 2
        widgetId = activity
        this.value = value
        pollId = members
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Placeholders bind in order: voteCount from value, then widgetId, then the option
                // id held in pollId. step runs the update once, and no matching row leaves the
                // table unchanged.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("UPDATE poll_answer SET voteCount = ? WHERE widgetId = ? AND optionId = ?")
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, value.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, widgetId as String)
                    _argIndex = 3
                    _stmt.bindText(_argIndex, pollId as String)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                val widgetView = pollId as AppPageFragment
                val error = widgetId as String
                val sender = p1 as ContactSummary?
                widgetView.currentSender = sender
                val wiki: AppPageViewModel = widgetView.viewModel
                wiki.loadApp(error, value)
                // Only a non-null sender gets the avatar load and the click action on the
                // community group.
                if (sender != null) {
                    val glide: ImageLoader = widgetView.imageLoader
                    glide.loadAvatar(sender.imageUrls.avatar,
                            sender.displayNameInitials,
                            sender.color,
                            widgetView.binding.pageCommunityAvatar.avatarImage,
                            widgetView.binding.pageCommunityAvatar.avatarInitials)

                    val group: Group = widgetView.binding.pageCommunityGroup
                    group.setAllOnClickListener(CommunityAction(8, widgetView, sender))
                }
            }

            else -> {
                val contextTo = widgetId as MembersActivity
                val owner = pollId as SelectedMembers
                val communityContactId = p1 as DialogSpec
                // 2132017471 is the dialog's theme style.
                val builder = MaterialAlertDialogBuilder(contextTo, 2132017471).setTitle(communityContactId.title)
                // value serves as both the plural quantity and the format argument, so a value of
                // 3 selects the plural form for three and displays 3.
                val members = contextTo.resources
                        .getQuantityString(R.plurals.dialog_communityRemoveMembers_desc,
                                value,
                                value)
                builder.setMessage(members)
                // The positive button passes the selected members on through ConfirmClickListener,
                // while dismiss and cancel each get their own listener.
                builder.setPositiveButton(communityContactId.positiveButton, ConfirmClickListener(contextTo, owner, 1))

                builder.setNegativeButton(communityContactId.negativeButton, DialogButtonListener(contextTo, 1))

                builder.setOnDismissListener(DialogDismissListener(contextTo))

                builder.setOnCancelListener(DialogCancelListener(contextTo))

                builder.show()
            }
        }
        return Unit
    }
}
