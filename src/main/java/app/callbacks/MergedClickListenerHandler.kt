/*
 * Handles a dialog button according to [kind] and [target]. Kind 0 starts a channel request
 * through the channel details screen's view model and then dismisses the dialog; kind 1 ends
 * editing on the contact details screen. For kind 0, a chain is built from TaskCallable, two
 * ChannelActions consumers, EmptyConsumer and a ChannelRunnable. A ResultSubscriber is subscribed
 * to that chain on the view model's main scheduler and then kept in the view model's disposables.
 * Any other kind throws IllegalArgumentException.
 */
package app.callbacks

import adapters.ActionWrapper
import android.content.DialogInterface
import app.activity.injection.ChannelDetailsActivityBase
import app.chat.ui.ViewUtils
import app.contactdetails.ContactDetailsFragment
import app.menu.MenuNavigationFragment
import app.menu.PushTokenHandler
import app.model2.Channel
import disposables.DisposableUtils
import exceptions.ErrorReporter
import functions.EmptyConsumer
import observers.ResultSubscriber
import operators.Chain
import operators.ChainObserver
import plugins.Defaults
import reactive.Source

/**
 * Kinds 0 and 1 of ClickListenerHandler, an R8-merged dialog listener: what creates them (the channel
 * member sheet's observer, ContactSheetObserver, and the contact details' unsaved-data dialog,
 * ContactDetailsLambda kind 3) is not in the build or not joined yet. They go back into ClickListenerHandler as those come in.
 */
class MergedClickListenerHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val viewModel = (target as ChannelDetailsActivityBase).mainViewModel
                val channelId = viewModel.channelId
                val activeChannelId = Channel.empty().id

                // The request runs only when the channel id differs from the empty channel's id
                // and the stored token is not blank; otherwise the dialog is just dismissed.
                if (channelId != activeChannelId && !viewModel.sharedPrefsStorage.token.isBlank()) {
                    val disposable = viewModel.disposables
                    val source: Source = Chain(
                        Chain(
                            TaskCallable(viewModel, 0),
                            ConsumerAdapter(ChannelActions(viewModel, 1), 0),
                            ConsumerAdapter(ChannelActions(viewModel, 2), 1),
                        ),
                        EmptyConsumer.EMPTY,
                        ChannelRunnable(viewModel, 0),
                    )
                    val scheduler = viewModel.mainScheduler
                    // A null main scheduler fails here, before anything is subscribed.
                    EmptyConsumer.requireNonNull(scheduler, "scheduler is null")
                    val subscriber = ResultSubscriber(
                        0,
                        ConsumerAdapter(ChannelActions(viewModel, 3), 2),
                        ChannelRunnable(viewModel, 1),
                    )
                    // Results are delivered on the scheduler; other failures are reported and rethrown inside an NPE
                    try {
                        source.subscribeActual(ChainObserver(subscriber, scheduler))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        ErrorReporter.throwIfFatal(e)
                        Defaults.onError(e)
                        val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                    // The subscriber joins the view model's disposables only after subscribing
                    // returned normally; when subscribing throws, it is never added.
                    DisposableUtils.add(disposable, subscriber)
                }

                // The dialog is dismissed whether or not the request was started.
                dialog.dismiss()
            }
            1 -> {
                val fragment = target as ContactDetailsFragment
                // With no root view the keyboard step is skipped, but both flags below are still
                // set to false.
                fragment.rootView?.let { ViewUtils.hideKeyboard(it) }
                fragment.viewModel.isEditing.value = false
                fragment.viewModel.isInputVisible.value = false
            }
            else -> throw IllegalArgumentException("MergedClickListenerHandler kind $kind")
        }
    }
}
