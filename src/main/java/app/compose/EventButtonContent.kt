/*
 * Renders one text element for an event button, picking either a status label looked up through
 * the translations view model's event repository or the fixed button caption in labels. The fields
 * are captured at construction and read on every invoke. The font family is rebuilt on each
 * drawing call before the branch is chosen. When K returns false, no text is produced and N is
 * called instead.
 */
package app.compose

import J0.d3_2
import Q6.EventDetailsViewModel
import Q6.EventListTranslationsUiModel
import com.quaranix.messenger.android.io.model.EventStatus
import app.model2.Event
import x0.d0_2

class EventButtonContent(
    val showEventStatus: Boolean,
    val event: Event,
    val translations: EventDetailsViewModel,
    val labels: EventListTranslationsUiModel
) : (d0_2, L0.n_2, Int) -> Unit {

    override fun invoke(scope: d0_2, composer: L0.n_2, changed: Int) {
        // K receives the low bit of changed and whether bits 0x11 of changed differ from 16; for
        // example, changed = 16 passes 0 and false.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            val fonts = arrayOf<M1.z_2>(U.e_2.c(2131296260, null, 14))
            // The font list holds one entry, and the family built from it is shared by all three
            // text calls below.
            val fontFamily = M1.l(fonts.asList())
            if (showEventStatus) {
                composer.T(-913285620)
                // With showEventStatus true, only ATTENDING events keep the status label; any
                // other status, such as a declined one, shows labels.buttonText instead.
                if (event.status == EventStatus.ATTENDING) {
                    composer.T(-913234563)
                    val status = event.status
                    d3_2.b(
                        translations.eventRepository.statusLabel(status),
                        null, 0L, 0L, null, fontFamily,
                        0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1572864, 0, 131006
                    )
                    composer.p(false)
                } else {
                    composer.T(-913124544)
                    d3_2.b(
                        labels.buttonText,
                        null, 0L, 0L, null, fontFamily,
                        0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1572864, 0, 131006
                    )
                    composer.p(false)
                }
                // Matches T(-913285620); on every path, each T call here is paired with exactly
                // one p(false).
                composer.p(false)
            } else {
                composer.T(-913005535)
                val status = event.status
                d3_2.b(
                    translations.eventRepository.statusLabel(status),
                    null, 0L, 0L, null, fontFamily,
                    0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1572864, 0, 131006
                )
                composer.p(false)
            }
        } else {
            composer.N()
        }
    }
}
