/*
 * Gives the channels fragment its dependency-injection setup. On attach it wraps the host context
 * in a component context, then injects the fragment's fields once from a lazily created component
 * manager. getContext and onGetLayoutInflater hand out wrapped contexts so views and lookups can
 * reach the component. The default ViewModel factory is routed through the library's fragment
 * factory. ensureComponentContext must run before getContext can return a wrapper, and both
 * onAttach overloads make sure it does.
 */
package app.channels.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import di.FragmentComponentImpl;
import app.di.ScopedComponent;
import app.di.ServiceContainer;

import app.dates.DayRenderer;

import app.text.TimeRenderer;

import app.render.LazyLoader;

import app.messages.MessageRenderer;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import componenthost.GeneratedComponentHost;

public abstract class BaseHiltFragment extends HomeChannelsFragment implements GeneratedComponentHost {
    /**
     * Built once from the base context on the first attach and reused afterwards.
     * onAttach(Activity) checks it to catch a reattach to a different activity.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Read from the base context when the wrapper is built. When true, getContext returns the
     * wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later unlocked reads skip the lock, and
        // the second check under the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to the library, which returns the factory this fragment's
        // ViewModels are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        boolean hasContext = true;
        // Returns null when the base context is null, unless the fix flag is set. With the flag
        // set, a detached fragment keeps returning its existing wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            hasContext = false;
        }
        if (!hasContext) {
            return null;
        }
        ensureComponentContext();
        return this.fragmentContextWrapper;
    }

    public final void ensureComponentContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before any work is done, so when both onAttach overloads call this, only
        // the first call injects.
        if (!this.injected) {
            this.injected = true;
            // This cast assumes the generated component is a
            // FragmentComponentImpl, and that this fragment is a ChannelsFragment; any other
            // combination fails with ClassCastException.
            Object action1 = generatedComponent();
            ChannelsFragment channelsFragment = (ChannelsFragment) this;
            FragmentComponentImpl appComponentImpl = (FragmentComponentImpl) action1;
            ScopedComponent scopedComponent = appComponentImpl.activityComponent;
            ServiceContainer serviceContainer = appComponentImpl.appComponent;
            // The lazy bindings come from the activity-scoped component; the remaining providers
            // and the app context come from the app-wide container.
            channelsFragment.navigatorFactory = scopedComponent.lazyBinding0.get();
            channelsFragment.viewModelErrorConsumerFactory = scopedComponent.lazyBinding1.get();
            channelsFragment.urlNavigatorFactory = scopedComponent.lazyBinding2.get();
            channelsFragment.modelSyncer = serviceContainer.modelSyncerProvider.get();
            channelsFragment.imageLoader = serviceContainer.avatarImageLoaderProvider.get();
            channelsFragment.featureManager = serviceContainer.createPreferencesStore();
            // The rows' date renderer: a day renderer paired with a TimeRenderer, both built on
            // the app's context.
            channelsFragment.dateDayRendererWithTime = new LazyLoader(new DayRenderer(serviceContainer.appContext.context), new TimeRenderer(serviceContainer.appContext.context));
            channelsFragment.channelPreviewMessageRenderer = new MessageRenderer(serviceContainer.appContext.context, serviceContainer.contactMatcherProvider.get());
            channelsFragment.markwon = serviceContainer.markwonProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.fragmentContextWrapper;
        // Checked before ensureComponentContext, which would otherwise keep the old wrapper and
        // never notice the new activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Clones the inflater with a component-aware wrapper around it, so views inflated through
        // this fragment see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
