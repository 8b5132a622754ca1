/*
 * Builds two Koin modules, each filled by an index-chosen AppSetupLambda.
 */
package app.di3

import app.deeplink.AppSetupLambda
import org.koin.dsl.module

object CoreModuleHolder {
    val primaryModule = module { AppSetupLambda(24)(this) }
    val secondaryModule = module { AppSetupLambda(14)(this) }
}
