/*
 * Submits a poll through the activity's lazyHelper, passing message, options and attachments with
 * the shared preferences.
 */
package app.kudos

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

@Suppress("UNCHECKED_CAST")
class PollOptionsSubmitLambda(
    private val activity: CreatePollOrKudosActivity,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val message = p1 as String
        val options = p2 as List<String>
        val attachment = p3 as List<String>
        val defaultFlag = CreatePollOrKudosActivity.defaultFlag
        // textInput is sent as a one-element list when it has text and as an empty list otherwise.
        activity.lazyHelper.submitPoll(
            message, options, attachment,
            activity.sharedPrefs.getSharedPrefs(),
            if (activity.settings.textInput.length > 0) listOf(activity.settings.textInput)
            else emptyList()
        )
        return Unit
    }
}
