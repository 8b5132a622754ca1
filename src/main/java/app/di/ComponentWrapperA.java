package app.di;

import android.app.Activity;

import analytics.CacheListener;
import app.deeplink.ActivityNavigator;

/**
 * Holds a SwitchingProvider reference; the navigator factory of the activity component (binding 0,
 * navigatorFactory): builds a screen's ActivityNavigator with the singletons of the component.
 */
public final class ComponentWrapperA implements NavigationModule {

    public final SwitchingProvider component;

    public ComponentWrapperA(SwitchingProvider component) {

        this.component = component;

    }

    @Override
    public ActivityNavigator createRouter(Activity activity) {
        ServiceContainer s = component.component;
        return new ActivityNavigator(activity, (String) s.dependency48.get(), s.appPreferences.get(),
                s.stateManager.get(), (CacheListener) s.translationsRepository.get(),
                s.createPreferencesStore());
    }
}
