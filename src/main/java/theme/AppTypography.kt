package theme

import androidx.compose.material3.Typography

/** The text styles of the app's Compose screens (Material 3's type scale). */
val appTypography: Typography = Typography()
