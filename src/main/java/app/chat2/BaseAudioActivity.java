/*
 * Base activity that supplies a dependency-injection component and a view-model factory for
 * ChannelActivity. Its ActivityComponentManager is created lazily on first use, with
 * double-checked locking on componentLock. onCreate then takes the manager's
 * SavedStateHandleHolder, but only when the application is itself a GeneratedComponentHost, and
 * onDestroy clears that holder. Subclasses must provide initViews.
 */
package app.chat2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.content.ContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import componenthost.GeneratedComponentHost;

public abstract class BaseAudioActivity extends BaseActivity implements GeneratedComponentHost {

    /**
     * Volatile, so the unlocked read in getComponentManager sees a fully built manager that
     * another thread created.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock;

    public SavedStateHandleHolder injectionHelper;

    /**
     * Casts this to ChannelActivity (ChannelChatActivity), so only that subclass can be built from here.
     */
    public BaseAudioActivity() {
        super(0);
        componentLock = new Object();
        addOnContextAvailableListener(new ContextListener((ChannelActivity) this, 17));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public abstract void initViews();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models created for this activity go through the
        // injection component's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null check skips locking once the manager is set. The second check, made under
        // the lock, stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ActivityComponentManager((Activity) this);
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentHost) {
            injectionHelper = getComponentManager().getSavedStateHandleHolder();
            if (injectionHelper.isInvalid())
                injectionHelper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = injectionHelper;
        // Clears the holder so it keeps no creation extras of a destroyed activity.
        if (helper != null)
            helper.clear();
    }
}
