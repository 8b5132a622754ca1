/*
 * Serves as three RxJava callbacks for AcceptTermsViewModel, chosen by action: 0 consumes the
 * terms response, 1 maps the system-wide flag to an Observable for flatMap, and any other value
 * reacts to the resulting Boolean.
 */
package app.terms

import com.quaranix.messenger.android.io.model.receive.TermsResponse
import io.reactivex.Observable
import retrofit2.Response

// Handles the loaded terms, maps the system-wide terms flag and navigates home once no terms are pending.
class TermsStateHandler(private val viewModel: AcceptTermsViewModel, private val action: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (action) {
            TERMS_RESPONSE -> {
                ((p1 as Response<*>).body() as TermsResponse?)?.let {
                    viewModel.terms.postValue(it)
                }
                Unit
            }
            SYSTEM_WIDE_TERMS -> {
                // When terms are required system-wide, the result follows the user's own
                // has_to_agree_terms flag; otherwise it is false.
                if(p1 as Boolean) {
                    return viewModel.sharedPrefsStorage.preferences.getBoolean("has_to_agree_terms", false).asObservable()
                } else {
                    return Observable.just(false)
                }
            }
            else -> {
                // Only a false value for a logged-in user sends navigation home; a true value
                // keeps the accept screen.
                if(!(p1 as Boolean)) {
                    if (viewModel.sharedPrefsStorage.isLoggedIn) {
                        viewModel.navigation.postValue(ArticleTimelineDataSerializer.HOME)
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        private const val TERMS_RESPONSE = 0
        private const val SYSTEM_WIDE_TERMS = 1
    }
}
