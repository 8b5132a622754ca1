/*
 * Builds the body of a modal bottom sheet. invoke casts its arguments to a
 * ModalBottomSheetFunctions, a composer and an Int, and extends the stored modifier with a
 * FillElement. It then passes that modifier and an EventListContent function to
 * kotlin.jvm.internal.v_2.b. The EventListContent is taken from composer.H and rebuilt and stored
 * with composer.e0 only when a composer.i or composer.g check over its inputs returns true, or
 * when the stored value is L0.j_2.a.
 */
package app.compose

import L0.X_2
import androidx.compose.foundation.layout.FillElement
import app.event.details.EventDetailsViewModel
import app.event.details.EventListTranslationsUiModel

class BottomSheetContentLambda(
    val modifier: Y0.q_2,
    val items: r4.b_2?,
    val viewModel: EventDetailsViewModel?,
    val onClose: (() -> Unit)?,
    val onEventAction: Function1<*, *>?,
    val translations: EventListTranslationsUiModel?,
    val onEventSelected: Function1<*, *>?,
    val sheetState: X_2?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val bottomSheet = p1 as ModalBottomSheetFunctions
        val composer = p2 as L0.n_2
        p3 as Int
        val fill: FillElement = androidx.compose.foundation.layout.c_2.b
        val sheetModifier = modifier.g(fill)
        val pagingItems = items
        val changedItems = composer.i(pagingItems)
        val model = viewModel
        val changedModel = changedItems or composer.i(model)
        val close = onClose
        val changedClose = changedModel or composer.g(close)
        val eventAction = onEventAction
        val changedAction = changedClose or composer.g(eventAction)
        val labels = translations
        val changedLabels = changedAction or composer.g(labels)
        val selected = onEventSelected
        // sheetState has no check of its own, so a new sheetState alone does not rebuild
        // EventListContent; it takes effect only when another input triggers a rebuild.
        val changed = changedLabels or composer.g(selected) or composer.i(bottomSheet)
        var content = composer.H()
        if (changed || content === L0.j_2.a) {
            val listContent = EventListContent(
                pagingItems,
                model,
                close,
                eventAction,
                labels,
                selected,
                bottomSheet,
                sheetState
            )
            composer.e0(listContent)
            content = listContent
        }
        kotlin.jvm.internal.v_2.b(
            sheetModifier,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            content as Function1<*, *>,
            composer,
            0,
            510
        )
        return Unit
    }
}
