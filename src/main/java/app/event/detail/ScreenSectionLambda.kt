/*
 * Supplies three composable sections that receive their inputs through four untyped slots, cast
 * per variant. Variant 0 draws a padded box holding a K0_2.a element whose click action is a
 * DispatchAction built from checked and onClick; variant 1 builds a report-user form from a
 * ReportUserViewModel and the ReportUserState held in a U0, with a text field, then either a
 * submit button or an I1_2.b call, and a completion step; any other variant emits one sender row
 * per SenderItem. The scope argument is only read in variant 1, where it is cast to W_2.
 */
package app.event.detail

import A6.DispatchAction
import A6.ModelCallback
import B4.ViewModelAction
import B7.ContentLambda
import B7.StateContentLambda
import B8.DefaultInstanceB
import B8.DefaultInstanceC
import B8.UrlResolver
import I6.ReportUserState
import I6.ReportUserViewModel
import J0.A1_2
import J0.I1_2
import J0.K0_2
import J0.W1_2
import J0.X1_2
import J0.d3_2
import L0.U0
import android.content.Context
import callback.ClickHandler
import b5.M_2
import app.kudos.PollContent
import app.belrorel.SenderItem
import p5.ImageLoader
import q8.TextStyles
import app.loader2.ChatNavigator
import x0.W_2

/**
 * The four slots must match the variant's casts; a mismatch throws ClassCastException at the first
 * cast in invoke, before composer.K is consulted.
 */
class ScreenSectionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int
) : Function3<Any?, L0.n_2, Int, Unit> {
    override fun invoke(scope: Any?, composer: L0.n_2, changed: Int) {
        when (variant) {
            0 -> {
                val modifier = first as Y0.q_2
                val checked = second as Boolean
                val onClick = third as ClickHandler
                val title = fourth as String
                // The mask 0x11 keeps bits 0 and 4 of changed: changed = 16 gives 16 and a false
                // second argument, while 17 or 0 give true.
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val alignment = Y0.d_2.K
                    val padded = androidx.compose.foundation.layout.a_2.b(modifier, 10f)
                    val measurePolicy = x0.o_2.d(alignment, false)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = Y0.a_2.c(composer, padded)
                    val factory = x1.j_2.b
                    // Emit the box's layout node.
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, measurePolicy, x1.j_2.f)
                    L0.b_2.r(composer, locals, x1.j_2.e)
                    val setKey = x1.j_2.g
                    if (composer.O || composer.H() != compositeKey) {
                        P2.a_2.s(compositeKey, composer, compositeKey, setKey)
                    }
                    L0.b_2.r(composer, materialized, x1.j_2.d)
                    // The non-short-circuit or evaluates both composer.g calls on every pass; with
                    // || the onClick check would be skipped whenever checked reported true.
                    val inputsChanged = composer.g(checked) or composer.g(onClick)
                    var action = composer.H()
                    // A new DispatchAction(4, checked, onClick) is built and passed to composer.e0
                    // when either input reports a change or composer.H() returns L0.j_2.a;
                    // otherwise the value from H() is reused as the click action.
                    if (inputsChanged || action === L0.j_2.a) {
                        action = DispatchAction(4, checked, onClick)
                        composer.e0(action)
                    }
                    K0_2.a(action as ClickHandler, null, false, T0.h_2.d(-329173453, ContentLambda(1, title, checked), composer), composer, 24576, 14)
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            1 -> {
                val viewModel = first as ReportUserViewModel
                val context = second as Context
                val onDone = third as ClickHandler
                val state = fourth as U0
                val padding = scope as W_2
                // flags starts as changed; when bits 1 and 2 are both clear, 4 is added if
                // composer.g(padding) is true and 2 otherwise.
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.g(padding)) 4 else 2)
                }
                // Worked case: changed = 16 with g false gives flags 18, and 18 and 0x13 is 18, so
                // the second argument is false; with g true flags is 20, masked to 16, so it is
                // true.
                if (composer.K(flags and 1, (flags and 0x13) != 18)) {
                    val modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c,
                        padding)
                    val columnPolicy = x0.r_2.a(x0.j_2.f, Y0.d_2.p0, composer, 54)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = Y0.a_2.c(composer, modifier)
                    val factory = x1.j_2.b
                    // Emit the outer column's layout node.
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = x1.j_2.f
                    L0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = x1.j_2.e
                    L0.b_2.r(composer, locals, setLocals)
                    val setKey = x1.j_2.g
                    if (composer.O || composer.H() != compositeKey) {
                        P2.a_2.s(compositeKey, composer, compositeKey, setKey)
                    }
                    val setModifier = x1.j_2.d
                    L0.b_2.r(composer, materialized, setModifier)
                    // The inner column reuses factory, setMeasurePolicy, setLocals, setKey and
                    // setModifier from the outer one, with its own policy, key, locals and
                    // modifier.
                    val innerPolicy = x0.r_2.a(x0.j_2.c, Y0.d_2.o0, composer, 0)
                    val innerKey = composer.P
                    val innerLocals = composer.m()
                    val base = Y0.n_2.a
                    val innerModifier = Y0.a_2.c(composer, base)
                    // Emit the inner column's layout node.
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, innerPolicy, setMeasurePolicy)
                    L0.b_2.r(composer, innerLocals, setLocals)
                    if (composer.O || composer.H() != innerKey) {
                        P2.a_2.s(innerKey, composer, innerKey, setKey)
                    }
                    L0.b_2.r(composer, innerModifier, setModifier)
                    // Every read of state.value is cast to ReportUserState again, so each text,
                    // the field value and the status checks use the value current at that read.
                    val title = (state.value as ReportUserState).uiModel.title
                    val typography = TextStyles.typography
                    d3_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography.j, composer, 0, 0, 65534)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, M_2.n(2131165342, composer), 0.0f,
                        0.0f, 13)
                    d3_2.b((state.value as ReportUserState).uiModel.description, descriptionModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        typography.f, composer, 0, 0, 65532)
                    val fieldModifier = android.support.v4.media.session.b_2.e(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.m(base,
                        0.0f, M_2.n(2131165364, composer), 0.0f, 0.0f, 13), 1.0f), (composer.k(X1_2.a) as W1_2).a)
                    val input = (state.value as ReportUserState).uiModel.text
                    // onValueChange is a ModelCallback(viewModel, 24), rebuilt and passed to
                    // composer.e0 only when composer.i(viewModel) is true or H() returns L0.j_2.a.
                    val modelChanged = composer.i(viewModel)
                    var onValueChange = composer.H()
                    val empty = L0.j_2.a
                    if (modelChanged || onValueChange === empty) {
                        onValueChange = ModelCallback(viewModel, 24)
                        composer.e0(onValueChange)
                    }
                    A1_2.a(input, onValueChange as Function1<Any?, Any?>, fieldModifier, false, false, null, T0.h_2.d(-2121489461, StateContentLambda(state, 4), composer), null,
                        null, false, null, null, null, false, 6, 0, null, null, composer, 12582912, 221184, 999288)
                    // This branch has two X() and two p(true) calls; this first p(true) comes
                    // after the field, so the status section below follows it.
                    composer.p(true)
                    // A DefaultInstanceC status calls I1_2.b with color 2131099675 in place of the
                    // button; the two paths pass different composer.T keys and each ends with
                    // p(false).
                    if ((state.value as ReportUserState).status is DefaultInstanceC) {
                        composer.T(-1750881273)
                        I1_2.b(null, a.a_2.d(2131099675, composer), 0.0f, 0L, 0, composer, 0, 29)
                        composer.p(false)
                    } else {
                        composer.T(-1750775067)
                        val buttonModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                        val label = (state.value as ReportUserState).uiModel.buttonLabel
                        // The button is enabled only when the entered text is longer than five
                        // characters: 5 characters gives false, 6 gives true, and an empty field
                        // stays disabled.
                        val enabled = (state.value as ReportUserState).uiModel.text.length > 5
                        val modelChangedAgain = composer.i(viewModel)
                        var onSubmit = composer.H()
                        // onSubmit is ViewModelAction(viewModel, 17), rebuilt under the same rule
                        // as onValueChange.
                        if (modelChangedAgain || onSubmit === empty) {
                            onSubmit = ViewModelAction(viewModel, 17)
                            composer.e0(onSubmit)
                        }
                        EventDetailParts.actionButton(buttonModifier, label, null, enabled, null, onSubmit as ClickHandler, composer, 6, 20)
                        composer.p(false)
                    }
                    // This check runs after the field and button are emitted; on each pass while
                    // the status is DefaultInstanceB it shows the message and calls onDone, with
                    // the message id chosen by viewModel.initialized.
                    if ((state.value as ReportUserState).status is DefaultInstanceB) {
                        ChatNavigator.showMessage(context, if (viewModel.initialized) 2131952463 else 2131951751)
                        onDone.invoke()
                    }
                    composer.p(true)
                } else {
                    composer.N()
                }
            }
            else -> {
                val senders = first as List<SenderItem>
                val onSelect = second as Function1<Any?, Any?>
                val imageLoader = third as ImageLoader
                val resolver = fourth as UrlResolver
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // Any variant other than 0 and 1 lands here; rows are emitted in list order
                    // with flags 0, an empty list emits nothing, and each row receives the shared
                    // onSelect, imageLoader and resolver.
                    for (sender in senders) {
                        PollContent.senderRow(sender, onSelect, imageLoader, resolver, composer, 0)
                    }
                } else {
                    composer.N()
                }
            }
        }
    }
}
