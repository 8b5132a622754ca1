package app.kudos

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

class PresenterFactoryLambda(
    private val activity: CreatePollOrKudosActivity,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 closes the screen (the poll screen's back action); any other kind asks the contact presenter factory for one,
     * passing the activity in both roles.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val defaultFlag = CreatePollOrKudosActivity.defaultFlag
            activity.finish()
        }
        else -> {
            val factory = activity.contactPresenterFactory
            factory.create(activity, activity)
        }
    }
}
