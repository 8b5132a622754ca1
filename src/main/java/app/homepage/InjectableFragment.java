/*
 * Supplies Hilt-style dependency injection and a component-wrapped Context for three fragment
 * kinds picked by variant, all built on one web fragment base. Either onAttach overload first
 * creates componentManager2, a ComponentContextWrapper over the base context, and then calls
 * injectIfNeeded, which casts this fragment to its concrete class and fills its fields from the
 * providers of the generated FragmentComponentImpl. getContext hands out the wrapper rather than
 * the base context, and onGetLayoutInflater clones the inflater into a wrapper too. The two
 * boolean fields make creation and injection happen at most once per instance.
 */
package app.homepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import analytics.AnalyticsRepository;

import app.content3.ContentAppFragment;
import app.content3.ContentAppFragmentInjector;

import app.di.ScopedComponent;
import app.di.ServiceContainer;
import di.FragmentComponentImpl;
import app.di.ComponentWrapperI;
import app.di.FeatureFactory;

import app.dialogs.DialogHelper;

import app.session.ApiHolder;

import app.webview.BaseWebFragment;

import app.wiki.WikiDetailFragment;
import app.wiki.WikiEvent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.component.ComponentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends BaseWebFragment {
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
     * wrapper is made; when true, getContext keeps returning the wrapper even after the base
     * context becomes null.
     */
    public boolean contextReady;
    /**
     * Set by injectIfNeeded on its first run, so later calls from either onAttach overload skip
     * all the provider lookups.
     */
    public boolean injectionDone;
    // 0: ArticleFragment, 1: ContentAppFragment, otherwise WikiDetailFragment
    public final int variant;
    /**
     * Assigned by the three create methods only while still null; onAttach(Activity) checks that
     * its activity matches the one being attached.
     */
    public ComponentContextWrapper componentManager2;

    /**
     * layoutResId goes to the base class; variant fixes the concrete class injectIfNeeded casts
     * to, so a variant that does not match the real subclass fails at injection with a
     * ClassCastException.
     */
    public InjectableFragment(final int layoutResId, final int variant) {
        super(layoutResId);
        this.variant = variant;
    }

    @Override
    public final Context getContext() {
        // Yields null only when the base context is null and contextReady is false, for example
        // before the first attach; otherwise it makes sure the wrapper exists and returns it
        // instead of the base context.
        return switch (this.variant) {
            case 0 -> {
                if (super.getContext() != null || this.contextReady) {
                    this.createComponentManager();
                    yield this.componentManager2;
                } else {
                    yield null;
                }
            }
            case 1 -> {
                if (super.getContext() != null || this.contextReady) {
                    this.createComponentManagerOf();
                    yield this.componentManager2;
                } else {
                    yield null;
                }
            }
            default -> {
                if (super.getContext() != null || this.contextReady) {
                    this.createComponentManagerFor();
                    yield this.componentManager2;
                } else {
                    yield null;
                }
            }
        };
    }

    /**
     * Variant 0's creator: if no wrapper exists yet, wraps the current base context together with
     * this fragment and records the context-fix flag; later calls do nothing. The For and Of
     * methods below repeat this body for the default variant and variant 1.
     */
    public void createComponentManager() {
        if (this.componentManager2 == null) {
            Context context = super.getContext();
            this.componentManager2 = new ComponentContextWrapper(context, this);
            // contextReady becomes true only here, after a wrapper is stored, so the contextReady
            // branch of getContext always finds a wrapper to return.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps for the default variant, called by getContext and onAttach when variant is
     * neither 0 nor 1.
     */
    public void createComponentManagerFor() {
        if (this.componentManager2 == null) {
            Context context = super.getContext();
            this.componentManager2 = new ComponentContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps for variant 1.
     */
    public void createComponentManagerOf() {
        if (this.componentManager2 == null) {
            Context context = super.getContext();
            this.componentManager2 = new ComponentContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fills the concrete fragment's injected fields once, choosing the target class by variant: 0
     * casts to HomepageFragment, 1 to ContentAppFragment, anything else to WikiDetailFragment.
     */
    @Override
    public final void injectIfNeeded() {
        switch (this.variant) {
            case 0:
                if (!this.injectionDone) {
                    // The flag is set before any provider is read, so a second call never reads
                    // them again.
                    this.injectionDone = true;
                    // generatedComponent() must return an object that is both an
                    // AttachmentRepository and a FragmentComponentImpl, since it is cast to each
                    // in turn.
                    AttachmentRepository injector = (AttachmentRepository) this.generatedComponent();
                    HomepageFragment article = (HomepageFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) injector;
                    // These three factories come from the activity-level component; the remaining
                    // fields come from the app-level component or from the fragment component's
                    // own providers.
                    ScopedComponent activityComponent = component.activityComponent;
                    article.navigatorFactory = activityComponent.navigatorFactoryProvider.get();
                    article.viewModelErrorConsumerFactory = activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    article.urlNavigatorFactory = activityComponent.urlNavigatorFactoryProvider.get();
                    ServiceContainer appComponent = component.appComponent;
                    article.sharedPrefsStorage = appComponent.appPreferencesProvider.get();
                    ApiHolder apiHolder = appComponent.apiHolderProvider.get();
                    article.cookieManager = appComponent.cookieManagerProvider.get();
                    AnalyticsRepository analyticsRepository = appComponent.analyticsRepositoryProvider.get();
                    article.downloadListener = appComponent.downloadListenerProvider.get();
                    article.jsBridge = appComponent.javascriptBridgeProvider.get();
                    article.featureManager = appComponent.featureManager();
                    article.urlChecker = appComponent.downloadUrlCheckerProvider.get();
                    // The fragment component's own providers are cast to the field types
                    // ComponentWrapperI and FeatureFactory before assignment.
                    article.webViewOverrideUrlDelegateFactory = (ComponentWrapperI) component.webViewOverrideUrlDelegateFactoryProvider.get();
                    article.widgetsAdapterFactory = (FeatureFactory) component.widgetsAdapterFactoryProvider.get();
                    article.urlResolver = appComponent.urlResolverProvider.get();
                    article.imageLoader = appComponent.imageLoaderProvider.get();
                }
                return;
            case 1:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // Variant 1 reads the same providers as variant 0 through a
                    // ContentAppFragmentInjector cast, but does not assign urlResolver or
                    // imageLoader.
                    ContentAppFragmentInjector injector = (ContentAppFragmentInjector) this.generatedComponent();
                    ContentAppFragment content = (ContentAppFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) injector;
                    ScopedComponent activityComponent = component.activityComponent;
                    content.navigatorFactory = activityComponent.navigatorFactoryProvider.get();
                    content.viewModelErrorConsumerFactory = activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    content.urlNavigatorFactory = activityComponent.urlNavigatorFactoryProvider.get();
                    ServiceContainer appComponent = component.appComponent;
                    content.sharedPrefsStorage = appComponent.appPreferencesProvider.get();
                    ApiHolder apiHolder = appComponent.apiHolderProvider.get();
                    content.cookieManager = appComponent.cookieManagerProvider.get();
                    AnalyticsRepository analyticsRepository = appComponent.analyticsRepositoryProvider.get();
                    content.downloadListener = appComponent.downloadListenerProvider.get();
                    content.jsBridge = appComponent.javascriptBridgeProvider.get();
                    content.featureManager = appComponent.featureManager();
                    content.urlChecker = appComponent.downloadUrlCheckerProvider.get();
                    content.webViewOverrideUrlDelegateFactory = (ComponentWrapperI) component.webViewOverrideUrlDelegateFactoryProvider.get();
                    content.widgetsAdapterFactory = (FeatureFactory) component.widgetsAdapterFactoryProvider.get();
                }
                return;
            default:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // The default variant casts the component to WikiEvent and ends differently
                    // from variant 0: dialogHelper comes from the app component, detailCallback
                    // from widgetsAdapterFactoryProvider, and urlResolver and imageLoader are not
                    // assigned.
                    WikiEvent injector = (WikiEvent) this.generatedComponent();
                    WikiDetailFragment wiki = (WikiDetailFragment) this;
                    FragmentComponentImpl component = (FragmentComponentImpl) injector;
                    ScopedComponent activityComponent = component.activityComponent;
                    wiki.navigatorFactory = activityComponent.navigatorFactoryProvider.get();
                    wiki.viewModelErrorConsumerFactory = activityComponent.viewModelErrorConsumerFactoryProvider.get();
                    wiki.urlNavigatorFactory = activityComponent.urlNavigatorFactoryProvider.get();
                    ServiceContainer appComponent = component.appComponent;
                    wiki.sharedPrefsStorage = appComponent.appPreferencesProvider.get();
                    ApiHolder apiHolder = appComponent.apiHolderProvider.get();
                    wiki.cookieManager = appComponent.cookieManagerProvider.get();
                    AnalyticsRepository analyticsRepository = appComponent.analyticsRepositoryProvider.get();
                    wiki.downloadListener = appComponent.downloadListenerProvider.get();
                    wiki.jsBridge = appComponent.javascriptBridgeProvider.get();
                    wiki.featureManager = appComponent.featureManager();
                    wiki.urlChecker = appComponent.downloadUrlCheckerProvider.get();
                    wiki.webViewOverrideUrlDelegateFactory = (ComponentWrapperI) component.webViewOverrideUrlDelegateFactoryProvider.get();
                    wiki.dialogHelper = appComponent.dialogHelperProvider.get();
                    wiki.detailCallback = (FeatureFactory) component.widgetsAdapterFactoryProvider.get();
                }
                return;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0: {
                super.onAttach(activity);
                ComponentContextWrapper componentContext = this.componentManager2;
                // Preconditions.checkState throws IllegalStateException when the condition is
                // false: with no wrapper yet it passes, and with one,
                // FragmentComponentManager.findActivity must return the very same activity
                // instance, compared by reference.
                Preconditions.checkState(
                        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.createComponentManager();
                this.injectIfNeeded();
                return;
            }
            case 1: {
                super.onAttach(activity);
                ComponentContextWrapper componentContext = this.componentManager2;
                Preconditions.checkState(
                        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.createComponentManagerOf();
                this.injectIfNeeded();
                return;
            }
            default: {
                super.onAttach(activity);
                ComponentContextWrapper componentContext = this.componentManager2;
                Preconditions.checkState(
                        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.createComponentManagerFor();
                this.injectIfNeeded();
                return;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                this.createComponentManager();
                this.injectIfNeeded();
                return;
            case 1:
                super.onAttach(context);
                this.createComponentManagerOf();
                this.injectIfNeeded();
                return;
            default:
                super.onAttach(context);
                this.createComponentManagerFor();
                this.injectIfNeeded();
                return;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return switch (variant) {
            case 0 -> {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                yield inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 1 -> {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                yield inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            default -> {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                yield inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
        };
    }
}
