package app.timeline.details;

import app.di.ScopedComponent;
import app.di.ServiceContainer;
import di.FragmentComponentImpl;
import io.noties.markwon.Markwon;

/**
 * Hilt base of the shared-item detail fragments, numbered like the generated bases: 0
 * TimelineDetailsSharedEventFragment, 1 SharedPageFragment, 2 SharedPostFragment, 3
 * TimelineDetailsSharedWikiFragment. injectIfNeeded fills the injected fields from the fragment
 * component once.
 */
public abstract class BaseTimelineFragment extends BaseTimelineDetailsFragment {
    public final int variant;
    public boolean injected;
    public boolean defaultContentEnabled = true;
    public boolean showActivities = true;
    public boolean showFooter = true;

    public BaseTimelineFragment(int layoutResId, int variant) {
        super(layoutResId);
        this.variant = variant;
    }

    @Override
    public final void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
        ScopedComponent activityComponent = component.activityComponent;
        navigatorFactory = activityComponent.lazyBinding0.get();
        viewModelErrorConsumerFactory = activityComponent.lazyBinding1.get();
        urlNavigatorFactory = activityComponent.lazyBinding2.get();
        ServiceContainer app = component.appComponent;
        cookieManager = app.getCookieManager().get();
        sharedPrefsStorage = app.appPreferences.get();
        featureManager = app.createPreferencesStore();
        imageLoader = app.avatarImageLoader.get();
        imageUrlFormatter = app.getImageUrlFormatter().get();
        coilImageLoader = app.imageLoaderProvider.get();
        errorHandler = app.getErrorHandler().get();
        webViewOverrideUrlDelegateFactory = (app.di.ComponentWrapperI) component.webViewOverrideUrlDelegateFactoryProvider.get();
        // The graph binds no Markwon instance, so the fragment builds its own.
        markwon = Markwon.create(requireContext());
    }

    public final Markwon markdownRenderer() {
        return markwon;
    }

    /** The fragment's view: a tap on an item's text outside its links and mentions clicks it. */
    public final android.view.View getChannelActivity() {
        return getView();
    }

    /** The details list's layout manager, spacing and adapter under the names the shared-item fragments use. */
    public final com.quaranix.messenger.android.ui.recyclerview.NonScrollingLinearLayoutManager getLinkPreviewLayoutManager() {
        return layoutManager;
    }

    public final app.recycler.EdgeSpacingItemDecoration getAttachmentsSpacingItemDecoration() {
        return itemSpacing;
    }

    public final TimelineDetailAdapter getPreviewsAdapter() {
        return timelineAdapter;
    }

    /** Each loaded item reaches the variant's own binding. */
    @Override
    public void bindTimelineItem(TimelineItemWithMentions item) {
        bindItem(item);
    }

    /** Binds the item's shared header clicks; each variant binds its own views after this. */
    public void bindItem(TimelineItemWithMentions timelineItem) {
        bindTimelineItemClicks(timelineItem);
    }
}
