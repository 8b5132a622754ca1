/*
 * A string callback for the chat screen whose kind picks the action: 0 marks user interaction and
 * pushes the text to draftSubject, and any other kind saves it as the channel's draft through the
 * view model.
 */
package app.chat2

class InputCallback(val owner: ChannelLifecycleObserver, val kind: Int) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                this.owner.channelActivity.onUserInteraction()
                this.owner.draftSubject.onNext(text)
            }
            else -> {
                val viewModel = this.owner.viewModel
                val str = this.owner.channelId
                viewModel.saveDraft(str, text.toString())
            }
        }
    }
}
