/*
 * Handles a confirmation dialog click for the chat activity, ignoring the button index and letting
 * caseId choose the action. For 0 it builds a three-step chain from the view model when a user id
 * exists, subscribes to it, observes the title and then dismisses. Any other caseId calls
 * clearNewMarkers on the adapter and dismisses.
 */
package app.chat2

import android.content.DialogInterface
import app.completable.Chain
import app.completable.Completables
import app.errors.ErrorHandler
import app.home.lambda.HomeLambda
import app.likes.FunctionObserver
import app.misc.dispatch.DispatchingCallback
import app.observers.ResultSubscriber
import app.results.ResultHandler

class ConfirmDialogClickListener(
    val owner: ChannelChatActivity,
    val caseId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (caseId) {
            0 -> {
                val viewModel = owner.viewModel
                val channelId = owner.channelId
                val userId = viewModel.sharedPrefsStorage.getUserId()
                // A blank user id swaps in Completables.EMPTY, yet the subscribe below still runs
                // with the same handlers.
                val deleteChain = if (!userId.isBlank()) {
                    val part1 = FlagSetter(viewModel, 0)
                    val part2 = ConsumerAdapter(ChannelLoader(viewModel, channelId, userId, 1), 1)
                    val part3 = ConsumerAdapter(HomeLambda(22, viewModel, channelId), 2)
                    Chain(part1, part2, part3)
                } else {
                    Completables.EMPTY
                }
                
                val onError = ErrorHandler(17)
                val onSuccess = ResultHandler(23)
                val actualOnNext = DispatchingCallback(onSuccess, 17)
                deleteChain.subscribe(ResultSubscriber(0, actualOnNext, onError))
                
                owner.viewModel.title.e(owner, FunctionObserver(1, AppRepository2(owner, 12)))
                dialog.dismiss()
            }
            else -> {
                owner.attachmentAdapter.clearNewMarkers()
                dialog.dismiss()
            }
        }
    }
}
