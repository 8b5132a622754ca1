package app.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.autocomplete.ContactAutoCompleter
import app.chat.AppPreferences
import app.images.AvatarImageLoader
import app.persistence.ContactDao3
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * An activity-scoped binding of the activity component (ScopedComponent.uploadModuleProvider): one
 * per screen. It makes the mention presenters (the contact presenter factory of the comment, post
 * and kudos screens) from the app component's stores.
 */
class UploadModule(private val appComponent: ServiceContainer) {

    /** The mention presenter for a text field of [lifecycleOwner]'s screen. */
    fun create(context: Context, lifecycleOwner: LifecycleOwner): ContactAutoCompleter =
        ContactAutoCompleter(
            context,
            lifecycleOwner,
            appComponent.dbExecutor.get() as Executor,
            appComponent.coroutineCtx.get() as CoroutineContext,
            appComponent.contactDao3.get() as ContactDao3,
            appComponent.createPostRepository(),
            appComponent.appPreferences.get() as AppPreferences,
            appComponent.avatarImageLoader.get() as AvatarImageLoader,
        )

    /** [create] as the replies screen names it. */
    fun createFileTransfer(context: Context, lifecycleOwner: LifecycleOwner): ContactAutoCompleter =
        create(context, lifecycleOwner)
}
