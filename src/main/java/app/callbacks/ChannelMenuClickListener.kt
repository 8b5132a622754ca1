/*
 * Handles taps in the contact sheet's menu, with kind choosing the action on the host's contact in
 * the host's channel. Kind 0 saves the contact. Kinds 1 and 2 ask the repository to make the
 * contact an admin or a plain member. Any other kind asks the API to remove the contact from the
 * channel. Each network action sets the view model's loading flag and subscribes with
 * ChannelActionCallback handlers that clear the flag or report the error. It then adds the
 * subscriber to the view model's disposables and dismisses the sheet without waiting for the
 * result.
 */
package app.callbacks

class ChannelMenuClickListener(val host: ContactSheetFragment, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (this.kind) {
            0 -> host.saveContact()
            1 -> {
                val contactSheetFragment = host
                val viewModel = contactSheetFragment.viewModel
                val channel = contactSheetFragment.channel
                val contact = contactSheetFragment.contact
                // Set before subscribing; the success callback clears it, while an error goes only
                // to the error handler.
                viewModel.loading.postValue(true)
                val disposables = viewModel.disposables
                val observable =
                    viewModel.channelsRepository.updateUserRole(channel.id, contact, com.quaranix.messenger.android.io.model.UserRole.ADMIN)
                // Kind 5 of ChannelActionCallback falls into its default branch, which clears the
                // loading flag.
                val success = ChannelActionCallback(viewModel, 5)
                val successConsumer = ConsumerAdapter(success, 11)
                val errorCallback = ChannelActionCallback(viewModel, 1)
                val result = observers.ResultSubscriber<Any?>(
                    1,
                    successConsumer,
                    ConsumerAdapter(errorCallback, 6)
                )
                observable.subscribe(result)
                // Adding the subscriber to the view model's disposables means onCleared disposes
                // it, so a request still running when the view model is cleared is cut off.
                disposables.add(result)
                // Dismissed straight away; the request keeps running because it is tied to the
                // view model, not to the sheet.
                contactSheetFragment.dismiss()
            }
            2 -> {
                val contactSheetFragment2 = host
                // Holds the host's view model; contact2 below holds the channel and remote holds
                // the contact.
                val channelsRepository = contactSheetFragment2.viewModel
                val contact2 = contactSheetFragment2.channel
                val remote = contactSheetFragment2.contact
                channelsRepository.loading.postValue(true)
                val disposables2 = channelsRepository.disposables
                val observable2 =
                    channelsRepository.channelsRepository.updateUserRole(contact2.id, remote, com.quaranix.messenger.android.io.model.UserRole.MEMBER)
                // Kinds 3 and 4 give the same clear-loading and report-error handling as the admin
                // branch.
                val success2 = ChannelActionCallback(channelsRepository, 3)
                val result2 = observers.ResultSubscriber<Any?>(
                    1,
                    ConsumerAdapter(success2, 9),
                    ConsumerAdapter(
                        ChannelActionCallback(channelsRepository, 4),
                        10
                    )
                )
                observable2.subscribe(result2)
                disposables2.add(result2)
                contactSheetFragment2.dismiss()
            }
            else -> {
                val contactSheetFragment3 = host
                val channelsRepository2 = contactSheetFragment3.viewModel
                val contact3 = contactSheetFragment3.channel
                val remote2 = contactSheetFragment3.contact
                channelsRepository2.loading.postValue(true)
                val disposables3 = channelsRepository2.disposables
                // Removal calls the repository's API interface directly rather than a repository
                // method.
                val chatRepository = channelsRepository2.channelsRepository
                val chatRepository2 = chatRepository
                val apiServiceRx = chatRepository2.coyoApiInterface
                // Identifies the channel by its id and the user by the contact's contactId.
                val single = apiServiceRx.removeUser(contact3.id, remote2.contactId)
                // The API response goes through ResponseUnwrapper.flatMap before reaching the
                // callbacks.
                val singleToObservable = single.flatMapSingle { app.network.ResponseUnwrapper.flatMap(it) }
                val channelCallbacks = app.content2.ChannelCallbacks(chatRepository2, 6)
                val doOnSuccessCallback = app.content2.CallbackAdapter(channelCallbacks, 9)
                // On success, ChannelCallbacks kind 6 runs on the repository before the view
                // model's success callback sees the result.
                val singleDoOnSuccess = singleToObservable.doOnSuccess(doOnSuccessCallback)
                val success3 = ChannelActionCallback(channelsRepository2, 0)
                val successConsumer2 = ConsumerAdapter(success3, 7)
                val errorConsumer = ChannelActionCallback(channelsRepository2, 2)
                // RxJava observer that passes a single success value or error to the two consumers
                // and can be disposed.
                val consumerCallback = io.reactivex.internal.observers.ConsumerSingleObserver<Any?>(
                    successConsumer2,
                    ConsumerAdapter(errorConsumer, 8)
                )
                singleDoOnSuccess.subscribe(consumerCallback)
                disposables3.add(consumerCallback)
                contactSheetFragment3.dismiss()
            }
        }
    }
}
