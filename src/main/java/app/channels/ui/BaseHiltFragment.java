package app.channels.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;
import app.di.DownloadModule;
import app.di.NavigationModule;
import app.di.ScopedComponent;
import app.di.ScreenFactory;
import app.di.ServiceContainer;

import app.images.AvatarImageLoader;

import app.sync.ModelSyncer;

import app.dates.DayRenderer;

import app.text.TimeRenderer;

import app.render.LazyLoader;

import markdown.Markwon;

import checks.Preconditions;

import contexts.ContextUtils;

import analytics.AnalyticsPropertiesBuilder;

import component.ComponentContextWrapper;
import component.ComponentManager;

import componenthost.GeneratedComponentHost;

public abstract class BaseHiltFragment extends HomeChannelsFragment implements GeneratedComponentHost {
    public ComponentContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking on the volatile field creates exactly one ComponentManager even under
     * concurrent calls.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AnalyticsPropertiesBuilder.withFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null while the fragment has no base context, unless the base context was a Hilt
     * context, in which case the wrapper is returned anyway.
     */
    @Override
    public final Context getContext() {
        boolean hasContext = true;
        if (super.getContext() == null && !this.disableGetContextFix) {
            hasContext = false;
        }
        if (!hasContext) {
            return null;
        }
        ensureComponentContext();
        return this.fragmentContextWrapper;
    }

    /**
     * The wrapper is created once; the Hilt-context flag is captured from the first base context
     * seen.
     */
    public final void ensureComponentContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    /**
     * Injection runs only once per instance, even though onAttach can be called again.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // This cast assumes the generated component implements Action1 and is an
            // AppComponentImpl, and that this fragment is a ChannelsFragment; any other
            // combination fails with ClassCastException.
            Action1 action1 = (Action1) generatedComponent();
            ChannelsFragment channelsFragment = (ChannelsFragment) this;
            AppComponentImpl appComponentImpl = (AppComponentImpl) action1;
            ScopedComponent scopedComponent = appComponentImpl.scope;
            ServiceContainer serviceContainer = appComponentImpl.app;
            channelsFragment.navigatorFactory = (NavigationModule) scopedComponent.lazyBinding0.get();
            channelsFragment.viewModelErrorConsumerFactory = (DownloadModule) scopedComponent.lazyBinding1.get();
            channelsFragment.urlNavigatorFactory = (ScreenFactory) scopedComponent.lazyBinding2.get();
            channelsFragment.modelSyncer = (ModelSyncer) serviceContainer.modelSyncerProvider.get();
            channelsFragment.navigator = (AvatarImageLoader) appComponentImpl.app.avatarImageLoaderProvider.get();
            channelsFragment.pagingHelper = appComponentImpl.app.createPreferencesStore();
            // The day renderer from the app container is paired with a new TimeRenderer built on
            // the module context.
            channelsFragment.dateDayRendererWithTime = new LazyLoader((DayRenderer) appComponentImpl.app.dayRendererProvider.get(), new TimeRenderer(appComponentImpl.scope.parent.module.context));
            channelsFragment.channelPreviewMessageRenderer = appComponentImpl.createCoreService();
            channelsFragment.markwon = (Markwon) appComponentImpl.app.markwonProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.fragmentContextWrapper;
        // Re-attaching to a different activity fails the state check, because the existing wrapper
        // would still hold the old activity.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
