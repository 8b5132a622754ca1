package app.onboarding

import android.view.View

/** Click listener of an onboarding screen; [kind] 0: the change-password screen's leave icon goes back. */
class OnClickListenerImpl2(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ChangePasswordFragment).requireActivity().onBackPressed()
            else -> throw IllegalArgumentException("OnClickListenerImpl2 kind $kind")
        }
    }
}
