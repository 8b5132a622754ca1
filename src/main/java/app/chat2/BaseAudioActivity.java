package app.chat2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.content.ContextListener;
import components.ComponentManager;
import componenthost.GeneratedComponentHost;
import injection.InjectionHelper;
import viewmodel.AnalyticsPropertiesBuilder;

public abstract class BaseAudioActivity extends BaseActivity implements GeneratedComponentHost {

    public volatile ComponentManager componentManager;

    public final Object componentLock;

    public InjectionHelper injectionHelper;

    /**
     * Casts this to ChannelChatActivity, so only that subclass can be built from here.
     */
    public BaseAudioActivity() {
        super(0);
        componentLock = new Object();
        addListener(new ContextListener((ChannelChatActivity) this, 17));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public abstract void initViews();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AnalyticsPropertiesBuilder.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking; the volatile field makes the created manager visible to other
     * threads.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new ComponentManager((Activity) this);
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection is set up only when the application itself hosts generated components.
        if (getApplication() instanceof GeneratedComponentHost) {
            injectionHelper = getComponentManager().createInjectionHelper();
            if (injectionHelper.isReady())
                injectionHelper.owner = getActivityContext();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        InjectionHelper helper = injectionHelper;
        // Clears the owner so the helper holds no reference to a destroyed activity.
        if (helper != null)
            helper.owner = null;
    }
}
