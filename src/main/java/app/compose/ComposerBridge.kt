package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition that [this] composer is building.
 *
 * Part of the Compose code is kept in the form the Compose compiler gives it (the Composer is a
 * parameter, restart groups are explicit), and Kotlin source cannot pass a Composer to a
 * composable function. Once compiled, a composable lambda is a (Composer, Int) -> Unit; that is
 * how [content] is called here.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.runComposable(changed: Int = 0, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, changed)
}
