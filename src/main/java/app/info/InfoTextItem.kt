package app.info

/**
 * Holds only the text; behaviour comes from SendBlock.
 */
class InfoTextItem(
    private val infoText: String
) : SendBlock()
