package app.callbacks

/**
 * Receives the target of a link tapped in a text view (a URL, or a mention's id).
 * Screens and view holders that show linked text implement it; ViewUtils wires it to the spans.
 */
fun interface TextCallback {
    fun onText(url: String)
}
