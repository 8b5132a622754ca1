/*
 * A SendBlock that carries a single info text string.
 */
package app.info

class InfoTextItem(
    val infoText: String
) : SendBlock()
