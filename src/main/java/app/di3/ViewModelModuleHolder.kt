/*
 * Builds one Koin module filled by the AppSetupLambda with index 21.
 */
package app.di3

import app.deeplink.AppSetupLambda
import org.koin.dsl.module

object ViewModelModuleHolder {
    val module = module { AppSetupLambda(21)(this) }
}
