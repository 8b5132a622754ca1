/*
 * Builds the widget list adapter for a feed screen. It takes ten values from the application
 * container, such as the image loaders, preferences, JSON, API interface and capability cache, and
 * combines them with ten arguments that the screen supplies, such as the navigator, the deep-link
 * router and the lifecycle owner. Nothing is cached: each call creates a new WidgetAdapter, while
 * the container decides whether each singleton it hands out is shared.
 */
package app.di;

import app.feed.widget.WidgetAdapter;
import app.feed.widget.WidgetAppType;

import app.intent.IntentHandler;

import app.callbacks.TextCallback;

import app.recycler.EdgeSpacingItemDecoration;

import app.webview.BaseWebFragment;

import app.fileDetails.poll.OnPollVoteUpdateListener;

import app.binding.ViewBindingDelegate;

import analytics.TranslationRepository;

import app.deeplink.DeepLinkRouter;
import app.deeplink.ActivityNavigator;

public final class FeatureFactory {
    public final ComponentProvider component;
    public FeatureFactory(ComponentProvider component) {
        this.component = component;
    }
    /**
     * The parameter order differs from the order of WidgetAdapter's constructor arguments. Router
     * and navigator come before the screen's own values there, and pollHandler goes between
     * pollVoteListener and owner. When adding an argument, check both lists against each other,
     * because several of these types would not stop a wrong position from compiling.
     */
    public final WidgetAdapter createFeature(
            WidgetAppType appType,
            IntentHandler intentHandler,
            TextCallback textCallback,
            EdgeSpacingItemDecoration itemDecoration,
            BaseWebFragment webFragment,
            OnPollVoteUpdateListener pollVoteListener,
            ActivityNavigator navigator,
            DeepLinkRouter router,
            ViewBindingDelegate pollHandler,
            androidx.lifecycle.LifecycleOwner owner) {
        // Every singleton below comes from this one container. The ComponentProvider's
        // appComponent must already be set when createFeature runs.
        ServiceContainer app = component.appComponent;
        // translationsRepository is an untyped provider, so its value is cast to
        // TranslationRepository here. ComponentWrapperA and ComponentWrapperH cast the same
        // provider's value to CacheListener, so the object it returns must implement both types,
        // or one of those casts throws ClassCastException.
        return  new WidgetAdapter(app.avatarImageLoader.get(),
                router,
                navigator,
                app.appPreferences.get(),
                app.textRenderer.get(),
                app.json.get(),
                app.coyoApiInterface.get(),
                app.widgetCoroutineContext.get(),
                (TranslationRepository) app.translationsRepository.get(),
                app.imageLoaderProvider.get(),
                app.capabilityCache.get(),
                app.urlResolverProvider.get(),
                appType,
                intentHandler,
                textCallback,
                itemDecoration,
                webFragment,
                pollVoteListener,
                pollHandler,
                owner);
    }
}
