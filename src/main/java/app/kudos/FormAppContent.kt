/*
 * Acts as a two-argument function that draws one of two screens, chosen by which constructor built
 * it. The first constructor stores sixteen values, which invoke forwards with the composer to
 * PollContent.CreatePollOrKudosScreen. The second stores values that invoke uses to lay out a
 * column with two AppBarScaffold cards, drawn only once both CurrentUserState values are
 * SuccessState. Every argument is held in an untyped p_ field and cast back in invoke, so each
 * constructor's field mapping and the casts in the matching branch have to stay in step.
 */
package app.kudos

import android.content.Context
import analytics.CacheListener
import app.callbacks.TextCallback
import app.executors.AppBarScaffold
import app.form.ui.FormContent
import app.lifecycle2.UrlResolver
import app.model3.CurrentUserState
import app.model3.SuccessState
import app.timeline2.ClickSender
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import model.response.FormAppDataResponse
import model.response.KudosCategory
import reportuser.ReportUserLambda

internal class FormAppContent : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any value other than 0
     * as the second screen.
     */
    private val kind: Int
    /**
     * Which argument a p_ field holds depends on the constructor: p_webSource holds a
     * CreatePollOrKudosUiModel for kind 0 but a FormAppTranslationsUiModel for kind 1. Each
     * constructor leaves six fields null, e.g. the first never sets p_backHandler and the second
     * never sets p_placeholder.
     */
    private var p_webSource: Any? = null
    private var p_html: Any? = null
    private var p_urlResolver: Any? = null
    private var p_onRequestUrlResolution: Any? = null
    private var p_baseUrl: Any? = null
    private var p_useWindowUrl: Any? = null
    private var p_injectNintexSDK: Any? = null
    private var p_onEvent: Any? = null
    private var p_placeholder: Any? = null
    private var p_message: Any? = null
    private var p_progress: Any? = null
    private var p_loadFailure: Any? = null
    private var p_injectBrowserVisibilityJavascript: Any? = null
    private var p_isForHelpPage: Any? = null
    private var p_data: Any? = null
    private var p_isPending: Any? = null
    private var p_onRequestQrCodeUrl: Any? = null
    private var p_onRefreshClicked: Any? = null
    private var p_onCloseClicked: Any? = null
    private var p_onCopyLinkClicked: Any? = null
    private var p_animatedProgress: Any? = null
    private var p_backHandler: Any? = null

    /**
     * Arguments land in fields named differently from them, e.g. first goes to p_urlResolver and
     * the lambda urlResolver goes to p_message. invoke passes them on in this same parameter
     * order.
     */
    constructor(
        webSource: CreatePollOrKudosUiModel,
        html: KudosViewModel,
        first: p5.i_2,
        second: UrlResolver,
        third: ClickSender,
        fourth: TextCallback,
        fifth: KudosCategory,
        sixth: String,
        seventh: List<*>,
        urlResolver: () -> Unit,
        onRequestUrlResolution: Nc.b_2,
        baseUrl: CacheListener,
        useWindowUrl: Context,
        injectNintexSDK: Boolean?,
        onEvent: Boolean,
        placeholder: List<*>,
        changed: Int
    ) {
        kind = 0
        p_webSource = webSource
        p_html = html
        p_urlResolver = first
        p_onRequestUrlResolution = second
        p_baseUrl = third
        p_useWindowUrl = fourth
        p_injectNintexSDK = fifth
        p_onEvent = sixth
        p_placeholder = seventh
        p_message = urlResolver
        p_progress = onRequestUrlResolution
        p_loadFailure = baseUrl
        p_injectBrowserVisibilityJavascript = useWindowUrl
        p_isForHelpPage = injectNintexSDK
        p_data = onEvent
        p_isPending = placeholder
    }

    /**
     * p_data and p_isPending receive the two CurrentUserState values that gate the second screen.
     * The five L0.X_2 holders go to p_injectNintexSDK through p_backHandler and are handed to
     * FormContent.
     */
    constructor(
        data: CurrentUserState,
        isPending: CurrentUserState,
        onEvent: Boolean,
        webSource: FormAppViewModel.FormAppTranslationsUiModel,
        html: () -> Unit,
        urlResolver: FormAppViewModel,
        onRequestUrlResolution: Function3<Any?, Any?, Any?, Any?>,
        baseUrl: p5.i_2,
        useWindowUrl: UrlResolver,
        injectNintexSDK: L0.X_2<*>,
        onCloseClicked: L0.X_2<*>,
        onCopyLinkClicked: L0.X_2<*>,
        animatedProgress: L0.X_2<*>,
        backHandler: L0.X_2<*>,
        onRequestQrCodeUrl: () -> Unit,
        onRefreshClicked: String
    ) {
        kind = 1
        p_data = data
        p_isPending = isPending
        p_onEvent = onEvent
        p_webSource = webSource
        p_html = html
        p_urlResolver = urlResolver
        p_onRequestUrlResolution = onRequestUrlResolution
        p_baseUrl = baseUrl
        p_useWindowUrl = useWindowUrl
        p_injectNintexSDK = injectNintexSDK
        p_onCloseClicked = onCloseClicked
        p_onCopyLinkClicked = onCopyLinkClicked
        p_animatedProgress = animatedProgress
        p_backHandler = backHandler
        p_onRequestQrCodeUrl = onRequestQrCodeUrl
        p_onRefreshClicked = onRefreshClicked
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as L0.n_2
                // The second argument is ignored here; the flags passed on come from L0.b_2.v(1),
                // not from the caller.
                val changedFlags = L0.b_2.v(1)
                PollContent.CreatePollOrKudosScreen(
                    p_webSource as CreatePollOrKudosUiModel,
                    p_html as KudosViewModel,
                    p_urlResolver as p5.i_2,
                    p_onRequestUrlResolution as UrlResolver,
                    p_baseUrl as ClickSender,
                    p_useWindowUrl as TextCallback,
                    p_injectNintexSDK as KudosCategory,
                    p_onEvent as String,
                    p_placeholder as List<*>,
                    p_message as () -> Unit,
                    p_progress as Nc.b_2,
                    p_loadFailure as CacheListener,
                    p_injectBrowserVisibilityJavascript as Context,
                    p_isForHelpPage as Boolean?,
                    p_data as Boolean,
                    p_isPending as List<*>,
                    composer,
                    changedFlags
                )
                return Unit
            }

            else -> {
                // Local names differ from field names: isForHelpPage holds p_isPending, and
                // formAppVM holds the Function3 from p_onRequestUrlResolution.
                val data = p_data as CurrentUserState
                val isForHelpPage = p_isPending as CurrentUserState
                val webSource = p_webSource as FormAppViewModel.FormAppTranslationsUiModel
                val form = p_urlResolver as FormAppViewModel
                val formAppVM = p_onRequestUrlResolution as Function3<Any?, Any?, Any?, Any?>
                val firstState = p_injectNintexSDK as L0.U0<*>
                val secondState = p_onCloseClicked as L0.U0<*>
                val thirdState = p_onCopyLinkClicked as L0.U0<*>
                val fourthState = p_animatedProgress as L0.U0<*>
                val fifthState = p_backHandler as L0.U0<*>
                val onRequestAction = p_onRequestQrCodeUrl as () -> Unit
                val composer = first as L0.n_2
                val changed = second as Int

                // Column layout holding the form card and the action card
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = x0.r_2.a(x0.j_2.c, Y0.d_2.o0, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = Y0.n_2.a
                    val materializedModifier = Y0.a_2.c(composer, modifier)
                    val factory = x1.j_2.b
                    // Either l(factory) or h0() runs depending on composer.O, and the same flag
                    // also forces the P2.a_2.s call below.
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, measurePolicy, x1.j_2.f)
                    L0.b_2.r(composer, localMap, x1.j_2.e)
                    val setCompositeKeyHash = x1.j_2.g
                    // P2.a_2.s runs when O is set or when the value read by H() differs from
                    // compositeKeyHash, so an unchanged hash skips it.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        P2.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    L0.b_2.r(composer, materializedModifier, x1.j_2.d)
                    // If either state is not a SuccessState, only T is called, with a different
                    // number, and the column stays empty.
                    if (data is SuccessState && isForHelpPage is SuccessState) {
                        composer.T(1069115139)
                        // data.value must be a FormAppDataResponse or the cast throws. The
                        // category cast checks only that the value is a List.
                        val useWindowUrl = data.value as FormAppDataResponse
                        val injectNintexSDK = isForHelpPage.value as List<KudosCategory>
                        val padding = 16f
                        // The first card holds FormContent built from the loaded response, the
                        // category list, the Boolean in p_onEvent and the five state holders. Its
                        // a_2.m call gets padding = 16f in the second and fourth places and 32f in
                        // the third.
                        AppBarScaffold(
                            androidx.compose.foundation.layout.a_2.m(modifier, padding, 32f, padding, 0.0f, 8),
                            T0.h_2.d(
                                -1536194017,
                                FormContent(
                                    p_onEvent as Boolean,
                                    webSource,
                                    useWindowUrl,
                                    injectNintexSDK,
                                    p_html as () -> Unit,
                                    form,
                                    formAppVM,
                                    p_baseUrl as p5.i_2,
                                    p_useWindowUrl as UrlResolver,
                                    firstState,
                                    secondState,
                                    thirdState,
                                    fourthState,
                                    fifthState
                                ),
                                composer
                            ),
                            composer,
                            48,
                            0
                        )
                        // The second card wraps a ReportUserLambda built from onRequestAction, the
                        // translations, the String in p_onRefreshClicked and the FormAppViewModel.
                        AppBarScaffold(
                            androidx.compose.foundation.layout.a_2.i(modifier, padding),
                            T0.h_2.d(
                                -13374314,
                                ReportUserLambda(
                                    onRequestAction,
                                    webSource,
                                    p_onRefreshClicked as String,
                                    form,
                                    12
                                ),
                                composer
                            ),
                            composer,
                            54,
                            0
                        )
                    } else {
                        composer.T(1065646270)
                    }
                    // Both branches reach these closing calls, so they run whether or not the
                    // cards were drawn.
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.N()
                }
                return Unit
            }
        }
    }
}
