/*
 * Receives the results of the channel role and member-removal requests for a
 * ChannelSettingsViewModel, with kind choosing the branch. Kinds 0 and 3, and any kind other than
 * 1 to 4, expect a ChannelResponse and turn the loading flag off. Kinds 1, 2 and 4 expect a
 * Throwable and pass it to the view model's error handler.
 */
package app.callbacks

class ChannelActionCallback(val owner: ChannelSettingsViewModel, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                // The argument must be a ChannelResponse here, or the cast throws a
                // ClassCastException; the same holds for the Throwable casts in the error
                // branches.
                val channelResponse = obj as com.quaranix.messenger.android.io.model.receive.ChannelResponse
                // postValue rather than setValue, so the flag can be cleared from whatever thread
                // the result arrives on.
                owner.loading.postValue(false)
            }
            1 -> {
                val th = obj as Throwable
                val errorHandler = owner.errorHandler
                errorHandler.handleError(th)
            }
            2 -> {
                val th2 = obj as Throwable
                val errorHandler2 = owner.errorHandler
                errorHandler2.handleError(th2)
            }
            3 -> {
                val admin = obj as com.quaranix.messenger.android.io.model.receive.ChannelResponse
                owner.loading.postValue(false)
            }
            4 -> {
                val th3 = obj as Throwable
                val errorHandler3 = owner.errorHandler
                errorHandler3.handleError(th3)
            }
            else -> {
                val channelResponse2 = obj as com.quaranix.messenger.android.io.model.receive.ChannelResponse
                owner.loading.postValue(false)
            }
        }
    }
}
