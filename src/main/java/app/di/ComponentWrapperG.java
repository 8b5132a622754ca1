package app.di;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranix.messenger.android.io.model.receive.FirebasePayload;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

import app.chat.AppPreferences;
import app.deeplink.ActivityNavigator;
import app.settings.language.SessionTimeoutController;
import feature.error.ErrorViewModel;
import main.launch.PushRouter;
import navigation.MainRouterFactory;

/**
 * Holds a ComponentProvider reference; the start router factory: builds the launcher's PushRouter with the
 * singletons of the component.
 */
public final class ComponentWrapperG implements MainRouterFactory {

    public final ComponentProvider component;

    public ComponentWrapperG(ComponentProvider component) {

        this.component = component;

    }

    @Override
    public PushRouter create(AppCompatActivity activity, FirebasePayload payload, ActivityNavigator navigator) {
        ServiceContainer s = component.module.parent;
        return new PushRouter(activity, navigator, s.createSyncManager(), (AppPreferences) s.appPreferencesProvider.get(),
                payload, (ErrorViewModel) s.errorViewModelProvider.get(),
                ((CoyoDatabase) s.database.get()).channelDao2(),
                (SessionTimeoutController) s.sessionTimeoutControllerProvider.get());
    }
}
