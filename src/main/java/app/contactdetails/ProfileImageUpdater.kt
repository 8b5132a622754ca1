/*
 * One class implements three unrelated callbacks, and the meaning of its fields depends on which
 * interface method runs. The untyped owner and imageUrl fields are cast to a view model and a URL
 * string in apply, to a session and a playable item in onController, and to a context and an
 * intent in then. apply builds the reactive job that uploads or deletes the user's cover image,
 * mirroring the avatar handler. onController queues a single item on a session controller, and
 * then binds a service when a task finishes with one specific result code.
 */
package app.contactdetails

import android.content.Context
import android.content.Intent
import app.binding.ServiceBinder
import app.callbacks.MultiCallback
import app.collect.FixedList
import app.executors.InlineExecutor
import app.functions.ApplyFunction
import app.futures.CallbackRunnable
import app.futures.SameThreadExecutor
import app.images.ImageResponse
import app.mediaitem.PlayableItem
import app.model2.FileUpload
import app.reactive.AsyncResult
import app.session.ControllerCallback
import app.session.ResultContinuation
import app.session.SessionController
import app.session.SessionImpl
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import java.util.Locale

class ProfileImageUpdater : ApplyFunction, ControllerCallback, TaskContinuation {
    val owner: Any?
    val isUpload: Boolean
    val imageUrl: Any?

    constructor(owner: ContactDetailsViewModel, isUpload: Boolean, imageUrl: String?) {
        this.owner = owner
        this.isUpload = isUpload
        this.imageUrl = imageUrl
    }

    /**
     * The same two slots hold a session and an item, or a context and an intent, for the non-apply
     * callbacks; the caller must pass the pair the later method will cast to.
     */
    constructor(owner: Any?, imageUrl: Any?, isUpload: Boolean) {
        this.owner = owner
        this.imageUrl = imageUrl
        this.isUpload = isUpload
    }

    override fun apply(it: Any): Any {
        val vm = owner as ContactDetailsViewModel
        val url = imageUrl as String?
        val upload = isUpload
        
        val result = if (upload) {
            val interactor = vm.updateUserInteractor
            val userId = vm.sharedPrefsStorage.userId
            
            // A null or blank URL deletes the cover instead of uploading, e.g. "" or "  " leads to
            // the delete call with type "cover".
            if (url != null && url.isNotBlank()) {
                val fileUpload = FileUpload("COVERIMAGE", url, "", null, System.currentTimeMillis(), 434)
                interactor.upsert(userId, fileUpload, ImageResponse.COVER)
            } else {
                val typeStr = "COVER".lowercase(Locale.US)
                (interactor.api as CoyoApiInterface).deleteAvatarOrCover(userId, typeStr)
            }
        } else {
            AsyncResult.just(Unit)
        }
        
        return result.subscribeOn(vm.apiScheduler)
    }

    override fun onController(controller: SessionController) {
        val session = owner as SessionImpl
        val item = imageUrl as PlayableItem
        // The single item is passed as a fixed list. Completion is handled by a MultiCallback
        // listener run through SameThreadExecutor.INSTANCE.
        val future = session.callback.setItems(controller, FixedList.of(item), -1, -9223372036854775807L)
        val callback = MultiCallback(9, session, controller, isUpload)
        future.addListener(CallbackRunnable(0, future, callback), SameThreadExecutor.INSTANCE)
    }

    override fun then(task: PendingTask): Any? {
        val context = owner as Context
        val intent = imageUrl as Intent
        // Any result other than 402 is passed through unchanged.
        if ((task.result as Int) != 402) {
            return task
        }
        // For that result code, the intent is bound with isUpload as the flag, and the bind task
        // is continued with a ResultContinuation on an InlineExecutor.
        return ServiceBinder.bind(context, intent, isUpload).continueWith(InlineExecutor(2), ResultContinuation(7))
    }
}
