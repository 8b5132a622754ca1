package app.kudos

import androidx.navigation.NavHostController
import app.belrorel.SenderItem
import app.deeplink.FeatureFlags
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

/*
 * The actions of the poll or kudos form that KudosRouteContent hands to the screen: the post of a kudos, the post
 * of a poll and the way to the recipients' selection. Kind 1 serves the form with the server's kudos categories,
 * kind 0 the form without them; both post the same way.
 */

/**
 * Posts a kudos (message, kudos type, recipients) with the uploaded attachments, by the signed-in user, to the
 * timeline the screen was opened for (none: the user's own), through the first commit's ActivitySubmitLambda.
 */
class ScreenEventAction(private val activity: CreatePollOrKudosActivity, private val kind: Int) :
    (String, String, List<SenderItem>) -> Unit {
    override fun invoke(message: String, type: String, recipients: List<SenderItem>) {
        ActivitySubmitLambda(activity, kind)(
            message,
            type,
            recipients.mapNotNull { it.sender.id },
            activity.viewModel.getUploadedAttachments().map { it.uid },
        )
    }
}

/** Posts a poll (question, options) as [ScreenEventAction] posts a kudos, through PollOptionsSubmitLambda. */
class ScreenInputAction(private val activity: CreatePollOrKudosActivity, private val kind: Int) :
    (String, List<String>) -> Unit {
    override fun invoke(message: String, options: List<String>) {
        PollOptionsSubmitLambda(activity, kind)(message, options, activity.viewModel.getUploadedAttachments().map { it.uid })
    }
}

/** Opens the recipients' selection ("select_target", the second destination of the screen's navigation). */
class ScreenNavigationAction(
    @Suppress("UNUSED_PARAMETER") activity: CreatePollOrKudosActivity,
    private val navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("select_target")
    }
}

/**
 * Whether the form's text takes the focus as it opens: on the hosts that the app allows its newer behaviour on
 * (FeatureFlags' allowed host patterns).
 */
internal fun FeatureFlags.allowed(): Boolean = isAllowedHost()

/** The signed-in user's id, under the name that the first commit's submits read it. */
internal fun app.chat.AppPreferences.getSharedPrefs(): String = currentUserId()
