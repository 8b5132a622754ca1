package app.ui2

import J0.P_2
import J0.S_2
import J0.j0
import L0.T_2
import L0.b_2
import L0.g0_2
import L0.n_2
import T0.c_2
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import f1.F_2
import f1.q_2

object AppTheme {

    @JvmField
    val colors: P_2

    init {
        val primary = F_2.c(2131099752)
        val primaryVariant = F_2.c(2131100663)
        val secondary = F_2.c(2131099675)
        val secondaryVariant = F_2.c(2131099676)
        val background = q_2.d
        // The error color comes from an ARGB literal, while the other colors come from F_2.c or
        // from q_2.
        val error = F_2.d(0xFFB00020)
        val onSecondary = F_2.c(2131100537)
        val onBackground = q_2.b
        S_2.a
        // The background value fills four positions and onBackground fills two; the last argument
        // is true.
        colors = P_2(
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
        val darkPrimary = F_2.d(0xFF1F1F1F)
        val darkPrimaryVariant = F_2.d(0xFF3E2723)
        val darkSecondary = F_2.d(0xFF03DAC5)
        val darkBackground = F_2.d(0xFF121212)
        val darkError = F_2.d(0xFFCF6679)
        val primaryValue = q_2(darkPrimary)
        b_2.t()
        val policy = T_2.L
        g0_2(primaryValue, policy)
        val primaryVariantValue = q_2(darkPrimaryVariant)
        b_2.t()
        g0_2(primaryVariantValue, policy)
        val secondaryValue = q_2(darkSecondary)
        b_2.t()
        g0_2(secondaryValue, policy)
        val secondaryVariantValue = q_2(darkSecondary)
        b_2.t()
        g0_2(secondaryVariantValue, policy)
        val backgroundValue = q_2(darkBackground)
        b_2.t()
        g0_2(backgroundValue, policy)
        val surfaceValue = q_2(onBackground)
        b_2.t()
        g0_2(surfaceValue, policy)
        val errorValue = q_2(darkError)
        b_2.t()
        g0_2(errorValue, policy)
        val onPrimaryValue = q_2(background)
        b_2.t()
        g0_2(onPrimaryValue, policy)
        val onSecondaryValue = q_2(background)
        b_2.t()
        g0_2(onSecondaryValue, policy)
        val onBackgroundValue = q_2(background)
        b_2.t()
        g0_2(onBackgroundValue, policy)
        val onSurfaceValue = q_2(background)
        b_2.t()
        g0_2(onSurfaceValue, policy)
        val onErrorValue = q_2(onBackground)
        b_2.t()
        g0_2(onErrorValue, policy)
        val isLightValue = false
        b_2.t()
        g0_2(isLightValue, policy)
    }

    /**
     * Shows [content] with [colors] and the app typography and shapes. When defaults apply,
     * [darkTheme] follows the configuration's night mode; it is only handed on to the restart callback.
     */
    @JvmStatic
    fun Theme(darkTheme: Boolean, content: c_2, composer: n_2, changed: Int) {
        // Starts as the caller's value, so the restart callback keeps it whenever the
        // configuration is not read.
        var useDarkTheme = darkTheme
        composer.V(1868801826)
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            composer.P()
            // When bit 0 of changed is set and w() is false, the passed value stands; otherwise
            // the configuration decides.
            if ((changed and 1) != 0 && !composer.w()) {
                composer.N()
            } else {
                // For example, uiMode 0x21 masked with 0x30 gives 0x20, which is
                // UI_MODE_NIGHT_YES, so this is true.
                useDarkTheme = ((composer.k(LocalConfiguration) as Configuration).uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            composer.q()
            j0.f(colors, AppInfo.typography, IdHolder.shapes, content, composer, 3510)
        } else {
            composer.N()
        }
        // r() may return null, and then no restart callback is stored; otherwise a kind 0
        // MultiLambda reruns Theme with the resolved flag and the same content.
        val scope = composer.r()
        if (scope != null) {
            scope.d = MultiLambda(useDarkTheme, content, changed)
        }
    }
}
