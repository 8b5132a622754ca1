package app.di3

import app.deeplink.AppSetupLambda
import kotlin.jvm.internal.v_2

object RepositoryModuleHolder {
    /**
     * Built once when the object is first accessed and then reused.
     */
    val module = v_2.p(AppSetupLambda(22))
}
