package content;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.chat2.NotificationCanceller;
import app.di.ScopedComponent;
import app.di.ServiceContainer;
import analytics.TranslationRepository;
import app.json.JsonConverter;
import base.BaseActivity;
import com.quaranix.messenger.android.feature.home.HomeActivity;
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity;
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity;
import com.quaranix.messenger.android.feature.main.MainActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fills the injected members of the activity selected by {@code kind}, once per activity: the content screens
 * (home, homepage, about, notifications, timeline, apps, report) and the launcher. The counterpart of
 * app.activity.injection.ActivityInjector for the other half of the merged Hilt base.
 */
public final class ContentInjector implements OnContextAvailableListener {
    public final int kind;
    public final Activity target;

    public ContentInjector(Activity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context host) {
        BaseActivity targ = (BaseActivity) target;
        if (targ.componentInjected) {
            return;
        }
        targ.componentInjected = true;
        // The launcher extends base.BaseActivity directly and has no component manager of its own.
        Object component = target instanceof GeneratedComponentManager
                ? ((GeneratedComponentManager<?>) target).generatedComponent()
                : new ActivityComponentManager(target).generatedComponent();
        ScopedComponent h = (ScopedComponent) component;
        ServiceContainer s = h.parent;
        // The members of base.BaseActivity, as every ActivityInjector kind sets them.
        targ.sharedPrefs = s.appPreferencesProvider.get();
        targ.navigatorFactory2 = h.lazyBinding0.get();
        targ.viewModelErrorConsumerFactory2 = h.lazyBinding1.get();
        targ.urlNavigatorFactory2 = h.lazyBinding2.get();
        targ.appLockTimeOutDelegate = s.sessionTimeoutControllerProvider.get();
        targ.featureManager = s.createPreferencesStore();
        targ.mixpanelManager = s.analyticsTrackerProvider.get();
        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                activity.notificationCanceller = new NotificationCanceller(s.appContext.context);
                activity.navigationController = s.contactsNavigatorProvider.get();
                activity.translationRepository = (TranslationRepository) s.translationsRepository.get();
                activity.appInfo = s.appInfoProvider.get();
                activity.imageLoader = s.avatarImageLoaderProvider.get();
                break;
            }
            case 2: {
                CreatePollOrKudosActivity activity = (CreatePollOrKudosActivity) target;
                activity.dependencyHolder = s.markwonProvider.get();
                activity.navigator2 = s.urlResolverProvider.get();
                activity.eventTracker = s.imageLoaderProvider.get();
                activity.flagsRepository = (analytics.CacheListener) s.translationsRepository.get();
                activity.drawerHelper = h.uploadModuleProvider.get();
                break;
            }
            // The launcher (kind 12 as the tree gives it; the merged injector's kinds 0 to 11 are the content screens).
            case 12: {
                MainActivity activity = (MainActivity) target;
                activity.sharedPrefsStorage = s.appPreferencesProvider.get();
                activity.firebaseUtils = new JsonConverter(s.jsonProvider.get());
                // Binding 12 of the activity component, as BiometricBlockedActivity receives it.
                activity.mainRouterFactory = h.lazyBinding12.get();
                activity.translationsRepository = (TranslationRepository) s.translationsRepository.get();
                activity.crashProxy = s.crashProxy.get();
                break;
            }
            case 7: {
                CreateTimelineItemActivity activity = (CreateTimelineItemActivity) target;
                activity.mediaUploader = h.uploadModuleProvider.get();
                // Binding 10 of the activity component, as FeedbackCultureCardsActivity receives it.
                activity.preferences = h.lazyBinding10.get();
                activity.appInfo = s.appInfoProvider.get();
                activity.sharedPreferences = s.appPreferencesProvider.get();
                activity.imageLoader = s.avatarImageLoaderProvider.get();
                break;
            }
            // HomepageActivity, AboutActivity, NotificationsActivity, OtherAppsActivity, TimelineDetailsActivity,
            // DocumentsAppActivity, ReportItemActivity and BlogArticlesActivity inject only the members of
            // base.BaseActivity.
            case 1: case 3: case 4: case 6: case 8: case 9: case 10: case 11:
                break;
            default:
                throw new AssertionError(kind);
        }
    }
}
