/*
 * Creates the comment list adapter for one screen by joining the caller's per-screen objects
 * (fragment, handlers, lifecycle owner, item decoration) with services taken from the application
 * component. It keeps no state between calls, so each create() returns a new adapter.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.callbacks.TextCallback
import app.news.CommentsAdapter
import app.news.FeedItemActionListener
import app.news.FeedItemSelectionListener
import app.recycler.EdgeSpacingItemDecoration
import app.timeline2.ClickSender
import handlers.OpenImageHandler

/** A binding of the fragment component: its switching provider (ComponentProvider) builds one per get(). */
class ChatViewModelFactory(val component: ComponentProvider) {

    /** The comment list's adapter for one screen: the screen's callbacks, the app's shared services. */
    fun create(
        fragment: Fragment,
        linkClickedHandler: TextCallback,
        onClickSender: ClickSender,
        lifecycleOwner: LifecycleOwner,
        commentReplyClickHandler: FeedItemActionListener,
        onTranslateComment: FeedItemSelectionListener,
        attachmentsSpacingItemDecoration: EdgeSpacingItemDecoration,
        openImageHandler: OpenImageHandler,
    ): CommentsAdapter {
        // The services come from the app component reached through the provider, not from the
        // parameters, so only the create() arguments differ between screens.
        val app = component.appComponent
        // The argument order here differs from create()'s signature, because openImageHandler is
        // passed ahead of the reply and translate handlers. Edits must follow the adapter's
        // constructor order, not this method's parameter order.
        return CommentsAdapter(
            app.avatarImageLoaderProvider.get(),
            app.sharedPrefsStorageProvider.get(),
            app.attachmentManagerProvider.get(),
            app.capabilityCache.get(),
            app.createFileUploadManager(),
            app.translationsRepositoryProvider.get(),
            app.markwonProvider.get(),
            app.createPreferencesStore(),
            fragment,
            linkClickedHandler,
            onClickSender,
            lifecycleOwner,
            openImageHandler,
            commentReplyClickHandler,
            onTranslateComment,
            attachmentsSpacingItemDecoration,
        )
    }
}
