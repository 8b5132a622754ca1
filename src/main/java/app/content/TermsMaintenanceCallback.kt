package app.content

import feature.error.ErrorMessage
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import io.reactivex.Observable
import retrofit2.Response

// kind 0 = Boolean -> Observable<Boolean> hasToAgreeTerms
// kind 1 = Boolean -> featureEnabled && featureManager.isEnabled()
// kind 2 = Response<MaintenanceResponse> -> publishes the body when the request succeeded
// kind 3 = Boolean -> marks the terms UNACCEPTED when true
// kind 4 = ErrorMessage? -> fetches the maintenance status, else publishes EMPTY
// kind 5, 6 = Boolean -> termsMediator value
class TermsMaintenanceCallback(
    val viewModel: MainViewModel,
    val kind: Int
) : Function1<Any?, Any> {

    /**
     * The cast of p0 depends on kind, so each kind must only be wired to a source emitting the
     * listed type or invoke throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any = when (kind) {
        0 -> {
            val tosEnabled = p0 as Boolean
            if (tosEnabled) {
                viewModel.sharedPrefsStorage.preferences
                    .getBoolean("has_to_agree_terms", false)
                    .asObservable()
            } else {
                // With terms of service disabled the user never has to agree, so this emits false.
                Observable.just(true.not())
            }
        }
        1 -> {
            val featureEnabled = p0 as Boolean
            // Short-circuits, so the feature manager is only asked when the flag is already true.
            featureEnabled && viewModel.featureManager.isEnabled()
        }
        2 -> {
            val response = p0 as Response<MaintenanceResponse>
            if (response.isSuccessful) {
                // A failed response leaves the maintenance state unchanged rather than clearing it.
                viewModel.maintenance.value = response.body()
            }
            Unit
        }
        3 -> {
            val accept = p0 as Boolean
            if (accept) {
                viewModel.requiredAction.value = TermsStatus.UNACCEPTED
            }
            Unit
        }
        4 -> {
            // A null message falls into the else branch like any non-connected state.
            when (p0 as ErrorMessage?) {
                ErrorMessage.CONNECTED -> {
                    // Successful bodies are routed through kind 2; errors go to the error handler
                    // instead of breaking the stream.
                    viewModel.maintenanceInteractor.api.maintenanceStatus()
                        .doOnNext { TermsMaintenanceCallback(viewModel, 2).invoke(it) }
                        .subscribe({ }, { throwable -> viewModel.errorHandler.handle(throwable) })
                }
                else -> {
                    viewModel.maintenance.value = MaintenanceResponse.EMPTY
                }
            }
            Unit
        }
        5 -> {
            val b = p0 as Boolean
            viewModel.termsMediator.value = b
            Unit
        }
        else -> {
            // Every kind other than 0 to 5 behaves like 5, so kind 6 needs no branch of its own.
            val b = p0 as Boolean
            viewModel.termsMediator.value = b
            Unit
        }
    }
}
