/*
 * Holds the two translated strings the page shows: the button label and the notice text.
 */
package app.evtafen

data class EvtaFenTranslationsUiModel(
    val buttonLabel: String,
    val nonNativeText: String
)
