package app.di;

import app.deeplink.ActivityNavigator;
import feature.error.SessionStateHandler;

/**
 * Holds a SwitchingProvider reference; the view-model error consumer factory of the activity component
 * (binding 1, viewModelErrorConsumerFactory): builds the SessionStateHandler of a screen's navigator.
 */
public final class ComponentWrapperB implements DownloadModule {

    public final SwitchingProvider component;

    public ComponentWrapperB(SwitchingProvider component) {

        this.component = component;

    }

    @Override
    public SessionStateHandler createDownloader(ActivityNavigator navigator) {
        ServiceContainer s = component.component;
        return new SessionStateHandler(navigator, s.stateManager.get(), s.uploadManager.get(),
                s.attachmentManagerProvider.get(), s.createWebSyncService(), s.networkScheduler.get());
    }
}
