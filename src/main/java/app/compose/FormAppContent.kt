/*
 * Wraps the captured arguments of two different screens in one two-argument function object, and
 * mode records which public constructor built it. Mode 0 forwards everything to
 * EventDetailsContent, and mode 1 draws the form-app screen for a FormAppFragment. Because the
 * fields are untyped and are cast back on each invoke, a field's meaning depends on mode. In mode
 * 1 the order is: read both state holders, register a loading effect and a form-data effect, then
 * show one of four things by precedence, namely an error text, nothing, an unsupported-file-field
 * notice, or FormAppScreen. Callbacks are stored in the composer and rebuilt only when their
 * inputs change.
 */
package app.compose

import Bf.FragmentAction
import C8.UnitActionWrapper
import Eb.FormAppViewModel2
import Gf.OpenBrowserAction
import L0.U0
import L0.X_2
import Q6.EventDetailsViewModel
import Q6.EventListTranslationsUiModel
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import app.model2.Event
import r9.EventDetailsContent
import app.formbinding.FormDataEffect
import app.formbinding.LoadingStateEffect
import app.form.ui.ErrorText
import app.form.ui.FormAppScreen
import app.form.ui.UnsupportedFileFieldError
import app.model3.ErrorResult
import app.model3.LoadingState
import app.model3.SuccessState
import model.response.FormAppDataResponse

/**
 * mode is set to 0 or 1 by the public constructors; invoke treats any value other than 0 as mode
 * 1.
 */
class FormAppContent private constructor(
    val mode: Int,
    val owner: Any?,
    val subject: Any?,
    val onAction: Function0<*>,
    val label: Any?,
    val primaryState: Any?,
    val secondaryState: Any?,
    val translationsState: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * Mode 0: the arguments are reordered into the primary constructor, so label is passed fifth
     * and translationsState last.
     */
    constructor(
        owner: EventDetailsViewModel,
        subject: Event,
        onAction: Function0<*>,
        primaryState: Function1<*, *>,
        translationsState: EventListTranslationsUiModel,
        label: Function0<*>,
        secondaryState: Function1<*, *>,
        changed: Int
    ) : this(0, owner, subject, onAction, label, primaryState, secondaryState, translationsState)

    /**
     * Mode 1: subject is the text given to the data effect, the browser action and FormAppScreen,
     * and label is shown through FormAppScreen; the three holders are read as form fields, form
     * data and translations.
     */
    constructor(
        owner: FormAppFragment,
        subject: String,
        onAction: Function0<*>,
        label: String,
        primaryState: X_2<*>,
        secondaryState: X_2<*>,
        translationsState: X_2<*>
    ) : this(1, owner, subject, onAction, label, primaryState, secondaryState, translationsState)

    /**
     * p1 is the composer in both modes; p2 is read as the changed flags only in mode 1.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        if (mode == 0) {
            val viewModel = owner as EventDetailsViewModel
            val event = subject as Event
            val primary = primaryState as Function1<*, *>
            val translations = translationsState as EventListTranslationsUiModel
            val labelAction = label as Function0<*>
            val secondary = secondaryState as Function1<*, *>
            val composer = p1 as L0.n_2
            EventDetailsContent(
                viewModel,
                event,
                onAction,
                primary,
                translations,
                labelAction,
                secondary,
                composer,
                L0.b_2.v(1)
            )
            return
        }
        val fragment = owner as FormAppFragment
        val subjectText = subject as String
        val labelText = label as String
        val primary = primaryState as U0<*>
        val secondary = secondaryState as U0<*>
        val translations = translationsState as U0<*>
        val composer = p1 as L0.n_2
        val changed = p2 as Int

        // When K returns false, invoke calls N and returns without registering either effect.
        if (!composer.K(changed and 1, (changed and 3) != 2)) {
            composer.N()
            return
        }

        // Each value is null unless its holder currently holds a SuccessState; for example, a
        // LoadingState primary gives null formFields, which later keeps FormAppScreen from being
        // shown.
        val formFields = (primary.value as? SuccessState<*>)?.data as List<*>?
        val formData = (secondary.value as? SuccessState<*>)?.data as FormAppDataResponse?

        val isLoading = primary.value is LoadingState || secondary.value is LoadingState
        // The loading effect is rebuilt when isLoading or the fragment changed, or when H still
        // returns L0.j_2.a; otherwise the stored instance is reused.
        val loadingChanged = composer.h(isLoading) or composer.i(fragment)
        var loadingEffect = composer.H()
        val empty = L0.j_2.a
        if (loadingChanged || loadingEffect == empty) {
            loadingEffect = LoadingStateEffect(isLoading, fragment, null)
            composer.e0(loadingEffect)
        }
        L0.G_2.d(composer, isLoading, loadingEffect as Function2<*, *, *>)

        // A change in the fields, the data, the fragment or the subject text creates a new
        // FormDataEffect, which is then passed to L0.G_2.e together with formFields and formData.
        val dataChanged =
            composer.i(formFields) or composer.i(formData) or composer.i(fragment) or composer.g(subjectText)
        var dataEffect = composer.H()
        if (dataChanged || dataEffect == empty) {
            val effect = FormDataEffect(formFields, formData, fragment, subjectText, null)
            composer.e0(effect)
            dataEffect = effect
        }
        L0.G_2.e(formFields, formData, dataEffect as Function2<*, *, *>, composer)

        // Errors win over missing data: if either holder is an ErrorResult, at most an error text
        // appears and the form is never built.
        if (primary.value is ErrorResult || secondary.value is ErrorResult) {
            composer.T(883845160)
            val primaryError = primary.value as? ErrorResult
            // The primary holder's message is used first, and the secondary one only when primary
            // is not an ErrorResult; a null or blank message, such as "  ", shows nothing.
            val message = if (primaryError != null) {
                primaryError.message
            } else {
                (secondary.value as? ErrorResult)?.message
            }
            if (message != null && !message.isBlank()) {
                composer.T(884010080)
                ErrorText(message, composer, 0)
            } else {
                composer.T(878332058)
            }
            composer.p(false)
            // The two p(false) calls close the inner branch and then T(883845160) before the early
            // return.
            composer.p(false)
            return
        }

        // Without an error, both payloads must be present; while either holder is loading, nothing
        // is drawn.
        if (formFields == null || formData == null) {
            composer.T(878332058)
            composer.p(false)
            return
        }
        composer.T(884194530)
        // If the view model reports an unsupported file field, a notice replaces the form, and its
        // button runs OpenBrowserAction built from onAction, the subject text and the fragment.
        val hasUnsupportedFileField = fragment.viewModel.hasUnsupportedFileField()
        val action = onAction
        if (hasUnsupportedFileField) {
            composer.T(884236132)
            // All three texts are read from the translations holder, which must hold a
            // FormAppTranslationsUiModel here or the cast throws.
            val unsupportedFileFieldErrorTitle =
                (translations.value as FormAppViewModel.FormAppTranslationsUiModel).unsupportedFileFieldErrorTitle
            val unsupportedFileFieldErrorDescription =
                (translations.value as FormAppViewModel.FormAppTranslationsUiModel).unsupportedFileFieldErrorDescription
            val openBrowserButtonText =
                (translations.value as FormAppViewModel.FormAppTranslationsUiModel).openBrowserButtonText
            val browserChanged = composer.g(action) or composer.g(subjectText) or composer.i(fragment)
            var openBrowser = composer.H()
            if (browserChanged || openBrowser == empty) {
                openBrowser = OpenBrowserAction(5, action, subjectText, fragment)
                composer.e0(openBrowser)
            }
            UnsupportedFileFieldError(
                unsupportedFileFieldErrorTitle,
                unsupportedFileFieldErrorDescription,
                openBrowserButtonText,
                openBrowser as Function0<*>,
                composer,
                0
            )
            composer.p(false)
        } else {
            composer.T(884865897)
            val formState = fragment.formRepository.value as FormAppViewModel2
            val model = fragment.viewModel
            val actionChanged = composer.g(action)
            var closeAction = composer.H()
            // onClose wraps onAction and changes only when onAction does, while onFieldAction is
            // rebuilt only when the fragment changes.
            if (actionChanged || closeAction == empty) {
                closeAction = UnitActionWrapper(24, action)
                composer.e0(closeAction)
            }
            val onClose = closeAction as Function0<*>
            val fragmentChanged = composer.i(fragment)
            var fieldAction = composer.H()
            if (fragmentChanged || fieldAction == empty) {
                fieldAction = FragmentAction(fragment, 4)
                composer.e0(fieldAction)
            }
            val onFieldAction = fieldAction as Function3<*, *, *, *>
            val imageLoader = fragment.coilImageLoader
            val urlFormatter = fragment.imageUrlFormatter
            FormAppScreen(
                formState,
                model,
                labelText,
                subjectText,
                onClose,
                onFieldAction,
                imageLoader,
                urlFormatter,
                composer,
                0
            )
            composer.p(false)
        }
        // Matches T(884194530), which was called before the unsupported-field check.
        composer.p(false)
    }
}
