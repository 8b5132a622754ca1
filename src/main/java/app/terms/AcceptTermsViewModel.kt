/*
 * Drives the accept-terms screen: it starts on the ACCEPT_TERMS destination with empty terms,
 * loads the terms text over RxJava and watches the preference flags that decide whether terms are
 * still pending. TermsStateHandler instances act as the Rx callbacks, selected by action code, and
 * write back into navigation and terms. TermsClickListener reads the public fields to call the API
 * and post the next destination. All subscriptions live in one CompositeDisposable that is emptied
 * when the view model is cleared.
 */
package app.terms

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.AppPreferences
import app.lifecycle2.LazyServices
import app.session.ApiHolder
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import feature.error.ErrorViewModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AcceptTermsViewModel(
    val sharedPrefsStorage: AppPreferences,
    apiScheduler: Scheduler,
    webViewUtils: ApiHolder,
    val coyoApiInterface: CoyoApiInterface,
    val errorHandler: ErrorViewModel,
    val coroutineContextProvider: LazyServices,
    val resources: Resources
) : ViewModel(), CoroutineScope {

    private val disposables = CompositeDisposable()

    val navigation = MutableLiveData<ArticleTimelineDataSerializer>()
    val terms: MutableLiveData<TermsResponse?> = MutableLiveData()

    init {
        // Initial values are set before any subscription, so observers see the accept screen and
        // empty terms until a response arrives.
        navigation.value = ArticleTimelineDataSerializer.ACCEPT_TERMS
        terms.value = TermsResponse.EMPTY
        // The request runs on apiScheduler; action 0 posts the body into terms, and failures go to
        // the error handler.
        disposables.add(
            coyoApiInterface.terms()
                .subscribeOn(apiScheduler)
                .subscribe(
                    TermsStateHandler(this, 0)::invoke,
                    errorHandler::handle
                )
        )
        val termsRequiredMapper = TermsStateHandler(this, 1)
        // A true system-wide flag switches to the user's has_to_agree_terms flag, a false one
        // becomes false; action 2 then navigates home on false.
        disposables.add(
            sharedPrefsStorage.preferences.getBoolean("system_wide_terms_required", false)
                .asObservable().flatMap { termsRequiredMapper(it) as Observable<Boolean> }.subscribe(
                    TermsStateHandler(this, 2)::invoke,
                    errorHandler::handle
                )
        )
    }

    public override fun onCleared() {
        disposables.clear()
    }

    /**
     * Each read adds a new Job to the provided context.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineContextProvider.services.value + Job()
}
