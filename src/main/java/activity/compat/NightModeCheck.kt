package activity.compat

import android.content.res.Configuration
import android.content.res.Resources

class NightModeCheck : Function1<Resources, Boolean> {

    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    companion object {

        @JvmField
        val INSTANCE = NightModeCheck()
    }
}
