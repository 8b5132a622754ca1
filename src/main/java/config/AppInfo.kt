package config

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Facts about the installed app that screens ask for. */
class AppInfo @Inject constructor(@ApplicationContext context: Context) {
    /** The application id the app runs under (its package name). */
    val applicationId: String = context.packageName
}
