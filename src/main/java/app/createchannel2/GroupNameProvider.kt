package app.createchannel2

import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity

/** Producers for the activity's view model lookup: 0 the factory, 1 the store, any other kind the extras. */
class GroupNameProvider (
    private val activity: GroupNameActivity,
    private val kind: Int
) : Function0<Any> {
    /**
     * Each kind returns a different type, so callers must cast to match the kind.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
