package app.di

import android.app.Activity
import app.deeplink.ActivityNavigator

/**
 * Builds the navigator of a screen (an assisted factory: the activity component supplies the navigator's other
 * collaborators). Activities and fragments receive it as navigatorFactory.
 */
interface NavigationModule {
    fun createRouter(activity: Activity): ActivityNavigator
}
