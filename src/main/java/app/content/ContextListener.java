/*
 * Injects an activity's fields when its context becomes available, taking singletons and providers
 * from the app-wide ServiceContainer and lazy bindings from the activity's own ScopedComponent.
 * The componentInjected flag on BaseActivity turns every later callback into a no-op. Fields that
 * all BaseActivity kinds share are set first, then kind selects the activity-specific ones, and an
 * unknown kind ends in AssertionError.
 */
package app.content;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.chat2.ChannelActivity;
import app.chat2.NotificationCanceller;
import com.quaranix.messenger.android.feature.channel.SingleChannelActivity;
import users.UsersChecker;
import app.di.ScopedComponent;
import app.di.ServiceContainer;
import base.BaseActivity;
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fills the injected members of the activities on the Hilt bases app.ui.InjectedActivity (the contact
 * selector, kind 13, and the saved bookmarks, kind 16) and app.chat2.BaseAudioActivity (the chat screens,
 * kind 17), once per activity, as app.activity.injection.ActivityInjector does for the others.
 */
public final class ContextListener implements OnContextAvailableListener {
    /**
     * Chooses the switch branch; the constructor does not check it, so a bad value only fails when
     * the callback runs.
     */
    public final int kind;
    /**
     * Must be a BaseActivity that also implements GeneratedComponentManager, or the casts in
     * onContextAvailable throw ClassCastException.
     */
    public final Activity target;

    public ContextListener(Activity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context host) {
        BaseActivity targ = (BaseActivity) target;
        if (targ.componentInjected) {
            return;
        }
        // The flag is set before any field is filled, so a throw below still leaves it set and a
        // later callback will not retry.
        targ.componentInjected = true;
        // The activity's generated component holds the lazy bindings; its parent is the app-wide
        // container.
        ScopedComponent h = (ScopedComponent) ((GeneratedComponentManager<?>) target).generatedComponent();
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
            case 13:
                // Kind 13 needs only the BaseActivity fields set above.
                break;
            case 16:
                ((SavedBookmarkActivity) target).mimeTypeGuesser = s.getMimeTypeGuesser().get();
                ((SavedBookmarkActivity) target).imageLoader = s.imageLoaderProvider.get();
                ((SavedBookmarkActivity) target).translationsRepository = s.translationsRepositoryProvider.get();
                ((SavedBookmarkActivity) target).markwon = s.markwonProvider.get();
                ((SavedBookmarkActivity) target).avatarImageLoader = s.avatarImageLoaderProvider.get();
                ((SavedBookmarkActivity) target).urlResolver = s.urlResolverProvider.get();
                break;
            case 17:
                ((ChannelActivity) target).modelSyncer = s.modelSyncerProvider.get();
                ((ChannelActivity) target).attachmentAdapterFactory = h.lazyBinding10.get();
                ((ChannelActivity) target).channelRepository = s.createSyncMarkerStore();
                ((ChannelActivity) target).contactRepository = s.createPostRepository();
                ((ChannelActivity) target).notificationRemover = new NotificationCanceller(s.appContext.context);
                ((ChannelActivity) target).contactUtils = s.contactMatcherProvider.get();
                ((ChannelActivity) target).avatarImageLoader = s.avatarImageLoaderProvider.get();
                ((ChannelActivity) target).markwon = s.markwonProvider.get();
                // Only SingleChannelActivity has usersChecker; other ChannelActivity subclasses
                // skip it.
                if (target instanceof SingleChannelActivity)
                    ((SingleChannelActivity) target).usersChecker = new UsersChecker(s.appPreferencesProvider.get());
                break;
            default:
                // Reached for any kind other than 13, 16 or 17, after the shared fields are
                // already set.
                throw new AssertionError(kind);
        }
    }
}
