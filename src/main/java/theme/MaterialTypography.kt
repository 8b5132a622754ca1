package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The text styles of the app's Material (2) Compose screens: the Material type scale. */
val AppTypography: Typography = Typography()

/** The style of body text: the type scale's body1. */
val BodyTextStyle: TextStyle = AppTypography.body1
