/*
 * Fragment base that hosts a dependency-injection component. The component manager is created
 * lazily through double-checked locking on a volatile field. getContext and onGetLayoutInflater
 * hand out context wrappers tied to this fragment. Both onAttach overloads wrap the context and
 * then inject once, filling the fields of ContactPickerHostFragment from providers on the
 * fragment, activity and app components; the Activity overload also checks that a repeat attach
 * uses the same activity.
 */
package ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.contacts.picker.ContactPickerFragment;
import app.di.ActivityComponentImpl;
import app.di.AppComponentImpl;
import app.di.ColleaguesPagerFactory;
import app.di.ConversationListFactory;
import app.di.DownloadModule;
import app.di.FragmentComponentImpl;
import app.di.NavigationModule;
import app.di.ScreenFactory;
import app.images.AvatarImageLoader;
import app.sync.ModelSyncer;

import drag.AppInfo;

import componenthost.GeneratedComponentHost;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import preconditions.IdHolder;

import io.reactivex.Scheduler;

import viewmodels.AnalyticsPropertiesBuilder;

public abstract class HiltComponentFragment extends ContactPickerFragment implements GeneratedComponentHost {

    public ComponentContextWrapper componentContext;

    // a flag for getContext.
    public boolean disableGetContextFix;

    /**
     * Volatile so a thread that sees a non-null manager also sees it fully built.
     */
    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    // State flags.

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AnalyticsPropertiesBuilder.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the flag is set, in which case the wrapper
        // is returned, or created around a null base if none exists yet.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        // The wrapper is built once and reused, so later calls keep the first base context.
        if (componentContext == null) {
            Context result = super.getContext();
            componentContext = new ComponentContextWrapper(result, this);
            // The flag is read from the base context only when the wrapper is first created.
            disableGetContextFix = AppInfo.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before any provider is read, so repeated attaches never inject twice.
        if (injected) {
            return;
        }
        injected = true;
        HiltComponentFragment_GeneratedInjector injector =
                ((HiltComponentFragment_GeneratedInjector) generatedComponent());
        // The runtime object must be a ContactPickerHostFragment, or this cast throws
        // ClassCastException.
        ContactPickerHostFragment fragment = (ContactPickerHostFragment) this;
        FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) injector;
        // Factories and the download module come from activity-scoped providers, navigation and
        // screen factories from fragment scope, and the scheduler, image loader and syncer from
        // app scope.
        ActivityComponentImpl activityComponent = fragmentComponent.activityComponent;
        fragment.colleaguesPagerFactory = (ColleaguesPagerFactory) activityComponent.colleaguesPagerFactoryProvider.get();
        fragment.conversationListFactory = (ConversationListFactory) activityComponent.conversationListFactoryProvider.get();
        fragment.downloadModule = (DownloadModule) activityComponent.downloadModuleProvider.get();
        fragment.navigationModule = (NavigationModule) fragmentComponent.navigationModuleProvider.get();
        AppComponentImpl appComponent = fragmentComponent.appComponent;
        fragment.scheduler = (Scheduler) appComponent.schedulerProvider.get();
        fragment.avatarImageLoader = (AvatarImageLoader) appComponent.avatarImageLoaderProvider.get();
        fragment.screenFactory = (ScreenFactory) fragmentComponent.screenFactoryProvider.get();
        fragment.modelSyncer = (ModelSyncer) appComponent.modelSyncerProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // The check runs before ensureContext, so a first attach (null wrapper) always passes, and
        // a later attach must resolve to the same activity.
        IdHolder.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper built around the base inflater, made anew on each
        // call.
        return baseInflater.cloneInContext(new ComponentContextWrapper(baseInflater, this));
    }
}
