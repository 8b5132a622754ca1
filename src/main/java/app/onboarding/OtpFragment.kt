package app.onboarding

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.chat.ui.ViewUtils
import com.quaranix.messenger.android.R

/**
 * The password-reset screen that the login screen's forgotten-password link pushes
 * (OnBoardingEvent.RESET_PASSWORD, OnBoardingFragmentSwap kind 0): the user name typed here is sent
 * to the server, which mails the user a link to reset the password.
 */
class OtpFragment : Fragment(R.layout.fragment_on_boarding_reset_password) {

    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val username = view.findViewById<EditText>(R.id.reset_password_username_input)!!
        view.findViewById<View>(R.id.reset_password_button)!!.setOnClickListener {
            ViewUtils.hideKeyboard(it)
            viewModel.requestPasswordReset(username.text.toString())
        }
    }
}
