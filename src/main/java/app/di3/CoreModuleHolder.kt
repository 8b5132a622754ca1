package app.di3

import app.deeplink.AppSetupLambda
import kotlin.jvm.internal.v_2

object CoreModuleHolder {
    /**
     * Two modules are built from separate setup lambdas so they can be loaded independently.
     */
    val primaryModule = v_2.p(AppSetupLambda(24))
    val secondaryModule = v_2.p(AppSetupLambda(14))
}
