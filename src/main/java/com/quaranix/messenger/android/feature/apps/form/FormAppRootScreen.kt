package com.quaranix.messenger.android.feature.apps.form

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.form.compose.DispatchingFunction3
import app.form.ui.EmptyStateCard
import app.form.ui.FormAppScreen
import app.formbinding.FormAppResultSender
import app.formbinding.FormToggleContinuation
import app.home.viewmodel.FormAppViewModel2
import app.lifecycle2.UrlResolver
import app.model3.ErrorResult
import app.model3.LoadingState
import app.model3.SuccessState
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.serialization.json.Json
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem

/**
 * The form app screen's content (the fragment's, as the lowered app/compose/FormAppContent.kt draws it): the loaded
 * form and fields go to the form's view model and its tracking result (FormAppResultSender), the loading dialog shows
 * while they load (FormToggleContinuation); an error in either load
 * shows its message; a form with file fields is offered in the browser; else the form screen (FormAppScreen) shows it.
 */
@Composable
fun FormAppRootScreen(
    viewModel: FormAppViewModel2,
    conversationId: String?,
    evtaFen: AppResponse?,
    json: Json,
    urlResolver: UrlResolver
) {
    val view = LocalView.current
    val fragment = remember(view) { view.findFragment<FormAppFragment>() }
    val sendState by viewModel.sendStateFlow.collectAsState()
    val fetchState by viewModel.fetchStateFlow.collectAsState()
    val translations by fragment.viewModel.translationsFlow.collectAsState()
    val formFields = ((fetchState as? SuccessState<*>)?.data as? List<*>)?.filterIsInstance<FormAppFieldsResponseItem>()
    val formData = (sendState as? SuccessState<*>)?.data as? FormAppDataResponse
    // The id the fragment loaded the form by (its app), else the loaded form's own.
    val appId = evtaFen?.id?.ifEmpty { null } ?: formData?.id

    // The loading dialog shows while either load runs.
    val isLoading = fetchState is LoadingState || sendState is LoadingState
    LaunchedEffect(isLoading, fragment) {
        FormToggleContinuation(isLoading, fragment, null).invoke(this, null)
    }
    LaunchedEffect(formFields, formData, fragment, appId) {
        FormAppResultSender(formFields, formData, fragment, appId).send()
    }

    // An error in either load wins over the content.
    val error = (fetchState as? ErrorResult ?: sendState as? ErrorResult)?.message
    if (error != null) {
        if (error.isNotBlank()) Text(text = error, modifier = Modifier.padding(16.dp))
        return
    }
    if (formFields == null || formData == null) return
    // The form's view model holds the fields once FormAppResultSender has run.
    val storedFields by fragment.viewModel.formFieldsFlow.collectAsState()
    if (storedFields == null) return

    // The app's page on the user's domain, opened through the fragment's link router (SwitchAction kind 10).
    val openInBrowser = {
        evtaFen?.let { fragment.urlNavigator.openUrl(fragment.navigator.buildAppUrl(it)) }
        Unit
    }
    if (fragment.viewModel.hasFileField()) {
        EmptyStateCard(
            title = translations.unsupportedFileFieldErrorTitle,
            description = translations.unsupportedFileFieldErrorDescription,
            buttonText = translations.openBrowserButtonText,
            buttonClick = {
                appId?.let { fragment.viewModel.trackOpenInBrowser(it, fragment.viewModel.unavailableReasons()) }
                openInBrowser()
            }
        )
    } else {
        FormAppScreen(
            viewModel, fragment.viewModel, conversationId, appId, openInBrowser,
            DispatchingFunction3(fragment, 4), fragment.imageLoader, urlResolver
        )
    }
}
