/*
 * Renders one row of a paged event list for a given index. It reads the item at that index and
 * shows a SectionHeaders.SectionHeader for a HeaderItem, an EventRows.EventRow for an EventItem,
 * and nothing for a null item or any other type. The event row gets two callbacks held through
 * composer.H: an ItemClickAction over onEventSelected and the item, and a TextCallback over the
 * bottom sheet functions and sheetState. Each is rebuilt only when its checks return true or the
 * stored value is L0.j_2.a.
 */
package app.compose

import L0.X_2
import app.actions.ItemClickAction
import app.callbacks.TextCallback
import app.event.details.EventDetailsViewModel
import app.event.details.EventItem
import app.event.details.EventListItem
import app.event.details.EventListTranslationsUiModel
import app.event.details.HeaderItem
import app.events.EventRows
import app.headers.SectionHeaders
import app.model2.Event
import q4.g0_2

class PollOptionItemLambda(
    val items: r4.b_2,
    val viewModel: EventDetailsViewModel?,
    val onClose: (() -> Unit)?,
    val onEventAction: Function1<*, *>?,
    val translations: EventListTranslationsUiModel?,
    val onEventSelected: Function1<*, *>?,
    val bottomSheet: ModalBottomSheetFunctions?,
    val sheetState: X_2?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        p1 as androidx.compose.foundation.lazy.a_2
        val index = p2 as Int
        val composer = p3 as L0.n_2
        var flags = p4 as Int
        // With bits 4 and 5 clear, 32 or 16 is added from composer.e(index). The body then runs
        // only while flags and 0x91 is not 144 and composer.K returns true.
        if ((flags and 0x30) == 0) {
            flags = flags or if (composer.e(index)) 32 else 16
        }
        if (composer.K(flags and 1, (flags and 0x91) != 144)) {
            val pagingItems = items
            // The result of pagingItems.b.b(index) is discarded. The item is then read from
            // c.value cast to g0_2, so any other value type throws.
            pagingItems.b.b(index)
            val item = (pagingItems.c.value as g0_2).get(index) as EventListItem?
            if (item == null) {
                composer.T(1263870574)
            } else {
                composer.T(1263870575)
                if (item is HeaderItem) {
                    composer.T(2115778812)
                    SectionHeaders.SectionHeader(item.header, composer, 0)
                    composer.p(false)
                } else {
                    if (item is EventItem) {
                        composer.T(1164763562)
                        val event: Event = item.event
                        val onSelected = onEventSelected
                        val changed = composer.g(onSelected) or composer.g(item)
                        var clickAction = composer.H()
                        val empty = L0.j_2.a
                        if (changed || clickAction === empty) {
                            clickAction = ItemClickAction(14, onSelected, item)
                            composer.e0(clickAction)
                        }
                        val onEventClick = clickAction as () -> Unit
                        val sheet = bottomSheet
                        // Only the sheet object is checked here, so sheetState, though captured by
                        // TextCallback, is not part of the rebuild condition.
                        val changedSheet = composer.i(sheet)
                        var sheetAction = composer.H()
                        if (changedSheet || sheetAction === empty) {
                            sheetAction = TextCallback(27, sheet, sheetState)
                            composer.e0(sheetAction)
                        }
                        val onSheetAction = sheetAction as Function1<*, *>
                        EventRows.EventRow(
                            viewModel,
                            event,
                            onClose,
                            onEventAction,
                            translations,
                            onEventClick,
                            onSheetAction,
                            composer,
                            0
                        )
                    } else {
                        // Items of any other EventListItem subtype call composer.T with their own
                        // key and draw nothing.
                        composer.T(1159037893)
                    }
                    composer.p(false)
                }
            }
            composer.p(false)
        } else {
            composer.N()
        }
        return Unit
    }
}
