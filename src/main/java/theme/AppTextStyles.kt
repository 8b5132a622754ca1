package theme

import androidx.compose.ui.text.TextStyle

/** The app's named Compose text styles, as its form alerts read them. */
object AppTextStyles {
    /** Body text: the type scale's body1 ([BodyTextStyle]). */
    val body: TextStyle get() = BodyTextStyle
}
