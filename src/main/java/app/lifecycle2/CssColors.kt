package app.lifecycle2

/**
 * A colour as Android writes it ("#AARRGGBB" or "#RRGGBB") in the form CSS reads ("#RRGGBBAA" or
 * "#RRGGBB"); any other text is returned as it is.
 */
fun String.toCssColor(): String =
    if (length == 9 && startsWith("#")) "#" + substring(3) + substring(1, 3) else this
