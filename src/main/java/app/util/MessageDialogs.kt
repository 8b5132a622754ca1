package app.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import analytics.CacheListener
import app.text.StringResource

/**
 * The dialogs of a screen's view model, with texts in the user's language (through
 * [translations]). Each dialog is a [LiveData] that shows itself from the screen observing it.
 */
class MessageDialogs(private val translations: CacheListener) {

    /** [resource] translated; null for resource 0 (no such text or button). */
    fun text(resource: StringResource): String? =
        if (resource.resId == 0) null else translations.getString(resource.resId, *resource.args)

    /** A message with an OK button; it emits [messageRes] once the user closes it. */
    fun showMessageDialog(messageRes: Int): LiveData<Int> = DialogLiveData(
        this,
        StringResource(emptyArray(), 0),
        StringResource(emptyArray(), messageRes),
        StringResource(emptyArray(), android.R.string.ok),
        StringResource(emptyArray(), 0),
    )
}

/**
 * A dialog shown from the screen (a Context) that observes it: it emits the resource of the button
 * chosen, [positive]'s or [negative]'s. Each observe shows the dialog once more.
 */
class DialogLiveData(
    private val dialogs: MessageDialogs,
    private val title: StringResource,
    private val message: StringResource,
    private val positive: StringResource,
    private val negative: StringResource,
) : LiveData<Int>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in Int>) {
        super.observe(owner, observer)
        // A screen that is gone shows nothing (its window can no longer hold a dialog).
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val context = owner as? Context ?: return
        val builder = AlertDialog.Builder(context)
            .setTitle(dialogs.text(title))
            .setMessage(dialogs.text(message))
        // The system's OK is no text of the app, so it is read from the platform's resources.
        val positiveText = if (positive.resId == android.R.string.ok) context.getString(positive.resId) else dialogs.text(positive)
        if (positiveText != null) builder.setPositiveButton(positiveText) { _, _ -> value = positive.resId }
        dialogs.text(negative)?.let { builder.setNegativeButton(it) { _, _ -> value = negative.resId } }
        builder.show()
    }
}

/** Shows the dialog of [title], [message] and its two buttons from the screen that observes the result. */
fun showDialog(
    dialogs: MessageDialogs,
    title: StringResource,
    message: StringResource,
    positive: StringResource,
    negative: StringResource,
): LiveData<Int> = DialogLiveData(dialogs, title, message, positive, negative)
