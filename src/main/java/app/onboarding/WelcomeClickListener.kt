/*
 * Handles OnBoardingLoginFragment clicks chosen by kind: 0 hides the keyboard and posts
 * RESET_PASSWORD to screenState, any other kind presses back on the activity.
 */
package app.onboarding

import android.view.View
import app.chat.ui.ViewUtils

class WelcomeClickListener(val fragment: OnBoardingLoginFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind){
            0 -> {
                // The clicked view must be non-null here, or this throws.
                ViewUtils.hideKeyboard(view!!)
                fragment.viewModel.screenState.postValue(OnBoardingNavTarget.RESET_PASSWORD)
            }
            else -> {
                fragment.requireActivity().onBackPressed()
            }
        }
    }

}
