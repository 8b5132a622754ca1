package app.di;

import analytics.CacheListener;
import app.evtafen.AccountAccessorStub;
import app.evtafen.AllAppsAdapter;

/**
 * Holds a ComponentProvider reference; builds the all-apps list adapter from it.
 */
public final class ComponentWrapperH {

    public final ComponentProvider component;

    public ComponentWrapperH(ComponentProvider component) {

        this.component = component;

    }

    /** The all-apps list adapter, with the screen that handles its row clicks. */
    public final AllAppsAdapter create(AccountAccessorStub clickHandler) {
        return new AllAppsAdapter(clickHandler, (CacheListener) component.appComponent.translationsRepository.get());
    }
}
