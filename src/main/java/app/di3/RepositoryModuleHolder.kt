/*
 * Builds one Koin module filled by the AppSetupLambda with index 22.
 */
package app.di3

import app.deeplink.AppSetupLambda
import org.koin.dsl.module

object RepositoryModuleHolder {
    val module = module { AppSetupLambda(22)(this) }
}
