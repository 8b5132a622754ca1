/*
 * Builds one fixed Material color palette the first time the object is used and hands it to
 * MaterialTheme for any composable content. Most colors are read through
 * CoyoApplication.instance.getColor, and the rest are white, black or ARGB literals. The init
 * block also creates a second set of dark color states with one shared policy, but none of them is
 * stored. provideTheme passes only the kept palette, so every call renders the same colors.
 */
package app.ui2

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import com.quaranix.messenger.android.CoyoApplication

object AppTheme {

    @JvmField
    val colors: Colors

    init {
        val primary = Color(CoyoApplication.instance.getColor(2131099752))
        val primaryVariant = Color(CoyoApplication.instance.getColor(2131100663))
        val secondary = Color(CoyoApplication.instance.getColor(2131099675))
        val secondaryVariant = Color(CoyoApplication.instance.getColor(2131099676))
        val background = Color.White
        // The error color comes from an ARGB literal, while the other colors are the app's color
        // resources or plain white and black.
        val error = Color(0xFFB00020)
        val onSecondary = Color(CoyoApplication.instance.getColor(2131100537))
        val onBackground = Color.Black
        // The arguments are positional in Colors' order (primary, primaryVariant, secondary,
        // secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground,
        // onSurface, onError, isLight). So surface, onPrimary and onError are white, onSurface is
        // black, and isLight is true.
        colors = Colors(
            primary,
            primaryVariant,
            secondary,
            secondaryVariant,
            background,
            background,
            error,
            background,
            onSecondary,
            onBackground,
            onBackground,
            background,
            true
        )

        // A second set of color states, created but not kept.
        val darkPrimary = Color(0xFF1F1F1F)
        val darkPrimaryVariant = Color(0xFF3E2723)
        val darkSecondary = Color(0xFF03DAC5)
        val darkBackground = Color(0xFF121212)
        val darkError = Color(0xFFCF6679)
        val primaryValue = darkPrimary
        // One structural-equality policy serves all thirteen states below; the Any type argument
        // lets the colors and the Boolean share it.
        val policy = structuralEqualityPolicy<Any>()
        mutableStateOf<Any>(primaryValue, policy)
        val primaryVariantValue = darkPrimaryVariant
        mutableStateOf<Any>(primaryVariantValue, policy)
        val secondaryValue = darkSecondary
        mutableStateOf<Any>(secondaryValue, policy)
        // secondaryVariant reuses darkSecondary, so both secondary states hold 0xFF03DAC5.
        val secondaryVariantValue = darkSecondary
        mutableStateOf<Any>(secondaryVariantValue, policy)
        val backgroundValue = darkBackground
        mutableStateOf<Any>(backgroundValue, policy)
        // The on-colors flip here compared with the kept palette: surface and onError become
        // black, while onPrimary, onSecondary, onBackground and onSurface become white.
        val surfaceValue = onBackground
        mutableStateOf<Any>(surfaceValue, policy)
        val errorValue = darkError
        mutableStateOf<Any>(errorValue, policy)
        val onPrimaryValue = background
        mutableStateOf<Any>(onPrimaryValue, policy)
        val onSecondaryValue = background
        mutableStateOf<Any>(onSecondaryValue, policy)
        val onBackgroundValue = background
        mutableStateOf<Any>(onBackgroundValue, policy)
        val onSurfaceValue = background
        mutableStateOf<Any>(onSurfaceValue, policy)
        val onErrorValue = onBackground
        mutableStateOf<Any>(onErrorValue, policy)
        val isLightValue = false
        mutableStateOf<Any>(isLightValue, policy)
    }

    /**
     * Shows [content] with [colors] and the Material typography and shapes (the app's own were held
     * in R8-merged classes that are gone). [darkTheme] does not change the colours.
     */
    @JvmStatic
    @Composable
    fun provideTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
        // Only colors is forwarded, so changing the theme means editing the palette built in init.
        MaterialTheme(colors = colors, content = content)
    }
}
