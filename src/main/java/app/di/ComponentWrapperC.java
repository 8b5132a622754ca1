package app.di;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.messenger.android.io.model.receive.FirebasePayload;

import app.deeplink.ActivityNavigator;
import main.launch.PushRouter;
import navigation.MainRouterFactory;

/**
 * Holds a SwitchingProvider reference; the start router factory of the activity component (binding 12,
 * mainRouterFactory): builds the launcher's PushRouter with the
 * singletons of the component.
 */
public final class ComponentWrapperC implements MainRouterFactory {

    public final SwitchingProvider component;

    public ComponentWrapperC(SwitchingProvider component) {

        this.component = component;

    }

    @Override
    public PushRouter create(AppCompatActivity activity, FirebasePayload payload, ActivityNavigator navigator) {
        ServiceContainer s = component.component;
        return new PushRouter(activity, navigator, s.createSyncManager(), s.appPreferencesProvider.get(),
                payload, s.errorViewModelProvider.get(),
                s.database.get().channelDao2(),
                s.sessionTimeoutControllerProvider.get());
    }
}
