package app.ui.theme

import androidx.compose.ui.text.TextStyle
import theme.appTypography

/** The app's named Compose text styles that its buttons and list headings read (Material 3's type scale). */
object TextStyles {
    /** A button's text: the scale's labelLarge, the style of Material 3's buttons. */
    val button: TextStyle get() = appTypography.labelLarge

    /** A label: the scale's labelMedium. */
    val label: TextStyle get() = appTypography.labelMedium
}
