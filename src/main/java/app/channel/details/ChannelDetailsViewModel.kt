package app.channel.details

import analytics.TranslationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.chat.AppPreferences
import app.content2.ChatRepository
import app.model2.Channel
import app.model2.ChannelMemberItem
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.UserRole
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The view model of the channel details screens (single and group): loads the channel that the
 * screen was opened for ("channelId") with its members from the server, and leaves it.
 * [updateEvents] fires once the user has left; [errorEvents] carries what failed.
 */
class ChannelDetailsViewModel(
    private val channelsRepository: ChatRepository,
    private val sharedPrefsStorage: AppPreferences,
    /** The translations that the screen's dialogs and labels are read from. */
    val dialogEvents: TranslationRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val channelId: String = savedStateHandle.get<String>("channelId") ?: ""

    private val disposables = CompositeDisposable()
    private val response = MutableLiveData<ChannelResponse>()

    /** The channel as the app stores it (name, admins, mute state). */
    val channel: LiveData<Channel> = response.map { it.toChannel(sharedPrefsStorage.getUserId()) }

    /** The channel's members, each with the role it has in the channel. */
    val channelDetails: LiveData<ChannelMembers> = response.map { body ->
        val channel = body.toChannel(sharedPrefsStorage.getUserId())
        ChannelMembers(body.members.orEmpty().map { user ->
            ChannelMemberItem(user.contactResponse.toContact(), channel).apply {
                role = UserRole.values().firstOrNull { it.name == user.role } ?: UserRole.MEMBER
            }
        })
    }

    /** The loaded members, which decide what the group screen's edit menu offers. */
    val availableContacts: LiveData<ChannelMembers> get() = channelDetails

    val updateEvents = MutableLiveData<Unit>()
    val errorEvents = MutableLiveData<Throwable>()

    /** Fired by the single chat's screen each time it has shown new details (nothing here reloads on it). */
    val refreshEvent = MutableLiveData<Unit>()

    /** The group's name as stored now (null before the channel has loaded). */
    val groupName: String? get() = channel.value?.name

    /** The message that a group name which the validator refuses shows. */
    val updateError: LiveData<String> = MutableLiveData(dialogEvents.getString(R.string.error_incorrect_group_name))

    /** The label of the single chat's leave button. */
    val leaveLabel: LiveData<String> = MutableLiveData(dialogEvents.getString(LEAVE_LABEL))

    /** The group details screen's labels (read by its binding FormFieldBinding): the name input's hint and the mute label. */
    @JvmField val nameLabel: LiveData<String> = MutableLiveData(dialogEvents.getString(GROUP_NAME_LABEL))
    @JvmField val muteLabel: LiveData<String> = MutableLiveData(dialogEvents.getString(R.string.mute_channel))

    /** Neither details screen asks for a load: the channel loads as the view model is made. */
    init {
        load()
    }

    fun load() {
        disposables.add(
            channelsRepository.fetchChannel(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response.value = it }, { errorEvents.value = it })
        )
    }

    /** Takes the signed-in user out of the channel; the stored channel is deleted once the server agrees. */
    fun leaveChannel() {
        disposables.add(
            channelsRepository.removeUser(channelId, sharedPrefsStorage.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateEvents.value = Unit }, { errorEvents.value = it })
        )
    }

    /** The members title ([resId] formats the member count). */
    fun getMembersTitle(resId: Int, members: List<ChannelMemberItem>?): LiveData<String> =
        MutableLiveData(dialogEvents.getString(resId, members?.size ?: 0))

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        /** The confirm text of the single chat's leave dialog, which the button repeats. */
        const val LEAVE_LABEL = 2131952554

        /** The group name's label, as the group name screen shows it. */
        const val GROUP_NAME_LABEL = 2131952258
    }
}
