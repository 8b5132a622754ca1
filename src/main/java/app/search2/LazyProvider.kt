/*
 * Supplies a value on demand. Kind 2 passes the stored activity's view model store, default
 * creation extras and r9.a_2.t scope to k5.f_2.F for CreatePollOrKudosViewModel and returns the
 * result; any other kind returns the stored object unchanged.
 */
package app.search2

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

import kudos.CreatePollOrKudosViewModel

class LazyProvider(@JvmField val value: Any, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Resolves the view model for the activity.
        2 -> {
            val activity = value as CreatePollOrKudosActivity
            val store = activity.viewModelStore
            val extras = activity.defaultViewModelCreationExtras
            val scope = r9.a_2.t(activity)
            k5.f_2.F(CreatePollOrKudosViewModel::class, store, extras, scope)
        }
        else -> value
    }
}
