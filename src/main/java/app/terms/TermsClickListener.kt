/*
 * Handles the terms screen buttons, chosen by action: 0 goes back, 1 accepts and any other value
 * declines. Accept and decline run in the activity view model's scope, send the stored user id
 * with the uppercased language tag to the API and, on a successful response, clear the
 * pending-terms state and post the next destination. An IOException or an unsuccessful response
 * sets the generic error state and leaves navigation unchanged.
 */
package app.terms

import android.view.View
import androidx.lifecycle.viewModelScope
import app.lifecycle2.DimensionUtils
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import feature.error.ErrorMessage
import java.io.IOException
import kotlinx.coroutines.launch

class TermsClickListener(private val activity: AcceptTermsActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            BACK -> {
                activity.onBackPressed()
            }

            ACCEPT-> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    val userId = viewModel.sharedPrefsStorage.userId
                    // The API expects the tag in upper case, so a tag such as en-us is sent as
                    // EN-US.
                    val lang = DimensionUtils.getLanguageTag(viewModel.resources).uppercase()
                    val response = try {
                        viewModel.coyoApiInterface.acceptTermsOfUse(userId, lang)
                    } catch (e: IOException) {
                        viewModel.errorHandler.setErrorState(ErrorMessage.SOMETHING_WENT_WRONG)
                        // Leaves the coroutine so the success checks below only run once a
                        // response exists.
                        return@launch
                    }
                    if (response.isSuccessful) {
                        // Also resets the review flag so the screen is not requested again after
                        // acceptance.
                        viewModel.sharedPrefsStorage.preferences.getBoolean("REVIEW_TERMS_OF_USE", false).set(false)
                        viewModel.sharedPrefsStorage.setHasToAgreeTerms(false)
                        // postValue hands the new destination to LiveData observers on the main
                        // thread.
                        viewModel.navigation.postValue(ArticleTimelineDataSerializer.HOME)
                    } else {
                        viewModel.errorHandler.setErrorState(ErrorMessage.SOMETHING_WENT_WRONG)
                    }
                }
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    val userId = viewModel.sharedPrefsStorage.userId
                    val lang = DimensionUtils.getLanguageTag(viewModel.resources).uppercase()
                    val response = try {
                        viewModel.coyoApiInterface.declineTermsOfUse(userId, lang)
                    } catch (e: IOException) {
                        viewModel.errorHandler.setErrorState(ErrorMessage.SOMETHING_WENT_WRONG)
                        return@launch
                    }
                    if (response.isSuccessful) {
                        // Declining signs the user out, so the flow goes back to onboarding
                        // instead of home.
                        viewModel.sharedPrefsStorage.isLoggedIn = false
                        viewModel.sharedPrefsStorage.setHasToAgreeTerms(false)
                        viewModel.navigation.postValue(ArticleTimelineDataSerializer.ONBOARDING)
                    } else {
                        viewModel.errorHandler.setErrorState(ErrorMessage.SOMETHING_WENT_WRONG)
                    }
                }
            }
        }
    }

    companion object {
        private const val BACK = 0
        private const val ACCEPT = 1
    }
}
