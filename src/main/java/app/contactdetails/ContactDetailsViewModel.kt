/*
 * Backs the contact details screen: the stored contact is read as LiveData by contactId, the
 * server copy is fetched into the store, and the stored profile field definitions are turned into
 * sections of rows or into maps of values to save. A new emission of the stored contact resets the
 * pending action, pending value and edit mode, and records the avatar and cover that the edit
 * sheets compare against. Follow state, image saving and errors are exposed as LiveData that the
 * coroutines post to. Coroutines launched here run under this view model's own job, which
 * onCleared cancels together with the Rx disposables.
 */
package app.contactdetails

import app.chat.AppPreferences
import app.contacts.ContactRepository
import app.contacts.ContactsInteractor
import app.content2.ChatRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.ContactMatcher
import app.lifecycle2.SingleEventLiveData
import app.logging.Logger3
import app.model2.Contact
import app.model2.FileUpload
import app.images.ImageResponse
import app.prefs.PreferenceEditor
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import app.translations.TranslationLoader
import androidx.room.InvalidationTracker
import analytics.TranslationRepository
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.quaranix.messenger.android.io.persistence.data.Subscription
import feature.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext
import java.util.Locale
import retrofit2.HttpException

class ContactDetailsViewModel(
    val errorHandler: ErrorViewModel,
    val channelsRepository: ChatRepository,
    val mainScheduler: Scheduler,
    val apiScheduler: Scheduler,
    val dbDispatcher: CoroutineContext,
    val apiDispatcher: CoroutineContext,
    private val contactRepository: ContactRepository,
    val contactUtils: ContactMatcher,
    val sharedPrefsStorage: AppPreferences,
    val translationProvider: TranslationLoader,
    val featureManager: FeatureFlags,
    val updateUserInteractor: PreferenceEditor,
    private val jsonParser: Json,
    val contactsInteractor: ContactsInteractor,
    private val invalidationTracker: InvalidationTracker,
    private val mixpanelManager: AnalyticsTracker,
    translationsRepository: TranslationRepository,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(
    translationsRepository
), CoroutineScope {
    /**
     * A missing argument yields an empty id, which is then used as is for the database query and
     * the server request; the key matches CONTACT_ID_ARG.
     */
    val contactId: String = savedStateHandle.get("contactId") ?: ""

    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The getter is evaluated on each access, so job, declared below, is already set by the time
     * anything launches; adding job replaces viewModelScope's Job, so launched coroutines become
     * children of job and stop when onCleared cancels it.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + job

    private val job = Job()

    // Valid phone numbers found in the contact's phone fields
    val phoneNumbers = ArrayList<String>()

    val loadState = MutableLiveData<ContactState>().apply {
        value = ContactState.UNKNOWN
    }

    /**
     * Both pending values are reset to null whenever the stored contact emits again.
     */
    val pendingAction = MutableLiveData<String>().apply { value = null }

    val pendingValue = MutableLiveData<String>().apply { value = null }

    val isLoading = MutableLiveData<Boolean>().apply { value = false }

    val isEditMode = MutableLiveData<Boolean>().apply { value = false }

    val isSaving = MutableLiveData<Boolean>().apply { value = false }

    val eventChannel = SingleEventLiveData<Boolean>()

    val toastMessage = MutableLiveData<Event<String>>()

    val navigationEvents = MutableLiveData<NavigateEvent>()

    /**
     * Runs on each emission of the stored contact while it is observed, so a reload or an upsert
     * from launchLoad also leaves edit mode; a missing row maps to Contact.EMPTY rather than null.
     */
    val contact = contactRepository.getContactDao().getContactWithId(contactId).map {
        pendingAction.value = null
        pendingValue.value = null
        isEditMode.value = false
        // The edit sheets offer to remove the images that the contact has.
        avatarLabel.value = it?.avatar
        coverLabel.value = it?.cover
        it ?: Contact.EMPTY
    }

    /**
     * The current user keeps every field; for anyone else a field named in immutablePrivateFields
     * is dropped, e.g. a private field shows on one's own profile but not on another's.
     */
    val fieldFilter: (Map.Entry<String, Any?>) -> Boolean = { (fieldName) ->
        contactUtils.isCurrentUser(contact.value?.contactId) || fieldName !in contactUtils.immutablePrivateFields
    }

    /**
     * Needs both conditions, unlike isEditable below, which accepts either.
     */
    fun isEmailEditable(): Boolean {
        val globalPermissions = featureManager.storage.getGlobalPermissions()
        return globalPermissions.contains("MANAGE_USER") &&
                contactUtils.isCurrentUser(contact.value?.contactId)
    }

    /**
     * A null edit mode maps to false.
     */
    val canSave = isEditMode.map {
        it == true
    }

    val title = translationsRepository.observeString(R.string.details_title)

    init {
        translationsRepository.getTranslation(R.string.details_cancel)
    }

    val firstNameLabel = translateLive(R.string.contacts_first_name)

    val lastNameLabel = translateLive(R.string.contacts_last_name)

    val emailLabel = translateLive(R.string.contacts_email)

    val phoneLabel = translateLive(R.string.contacts_phone)

    val cancelLabel = translateLive(R.string.details_cancel)

    // The profile header's texts under the names its data binding (ScrollHeaderBinding) reads:
    // the toolbar's title, then the name, e-mail and phone labels in the header's order.
    @JvmField
    val toolbarTitleText = title

    @JvmField
    val titleText = firstNameLabel

    @JvmField
    val badgeText = lastNameLabel

    @JvmField
    val captionText = emailLabel

    @JvmField
    val subtitleText = phoneLabel

    /**
     * Clearing the disposables and cancelling the job stops pending Rx work and any launchLoad or
     * saveImages coroutine.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        job.cancel()
    }

    /** Keeps the name and email fields and fills in a missing firstName or lastName from the contact */
    fun fillMissingNames(values: Map<String, String?>): Map<String, String?> {
        // Example: {firstName=Ann, phone=1} keeps only firstName, then adds lastName from the
        // loaded contact, or an empty string when none is loaded; fields removed by fieldFilter
        // are checked before the names are filled in.
        return values.filter {
            it.key in listOf("firstName", "lastName", "email")
        }.filter {
            fieldFilter.invoke(it)
        }.toMutableMap().apply {
            if (containsKey("firstName") && !containsKey("lastName")) {
                put("lastName", contact.value?.lastName ?: "")
            }
            if (!containsKey("firstName") && containsKey("lastName")) {
                put("firstName", contact.value?.firstName ?: "")
            }
        }
    }

    /**
     * Keeps only the values whose keys are defined in some stored section and are not null, then
     * applies fieldFilter. Unlike buildFormSections there is no catch here, so a malformed
     * definition string throws to the caller.
     */
    fun buildFormValues(values: Map<String, String?>): Map<String, String?> {
        val responseString = sharedPrefsStorage.getProfileFields()
        val sections = jsonParser.decodeFromString(
            ListSerializer(SectionResponse.serializer()),
            responseString
        )
        return sections.map {
            it.fields.map { field -> field.name to values[field.name] }
        }.flatten()
            .filter { it.second != null }
            .toMap()
            .toMutableMap()
            .filter {
                fieldFilter.invoke(it)
            }
            .toMutableMap()
            .toMap()

    }

    /** Builds the detail sections from the stored profile field definitions and the contact's values */
    fun buildFormSections(): List<Section>? {
        // A blank definition string gives no sections without attempting to decode it.
        val responseString = sharedPrefsStorage.getProfileFields()
        if (responseString.isBlank()) {
            return emptyList()
        }
        return try {
            val sections = jsonParser.decodeFromString(
                ListSerializer(SectionResponse.serializer()),
                responseString
            )
            // Sections without fields are dropped, and sections and fields are both ordered by
            // name, so the order does not depend on the stored JSON.
            sections.filter { it.fields.isNotEmpty() }
                .sortedWith(compareBy { it.name })
                .map { sectionResponse ->

                    val details = mutableListOf<DetailsInfo>().apply {
                        // The contact section always starts with a read-only email row, shown even
                        // when the email is empty; its icon is set only once a contact is loaded.
                        if (sectionResponse.name == "contact") {
                            add(
                                DetailsInfo(
                                    key = "email",
                                    label = "email",
                                    value = contact.value?.email.orEmpty(),
                                    icon = if (contact.value != null) {
                                        Contact.getIconResId("email")
                                    } else null,
                                    type = FieldType.EMAIL,
                                    visible = true,
                                    immutable = true,

                                    options = emptyMap(),
                                )
                            )
                        }
                        sectionResponse.fields
                            .sortedWith(compareBy { it.name })
                            .map { fieldResponse ->
                                contact.value?.let {
                                    // With no contact loaded, the let yields nothing and no row is
                                    // added, so a section can end up empty apart from the email
                                    // row.
                                    val fieldValue = it.getField(fieldResponse.name).orEmpty()

                                    val fieldIconResId = Contact.getIconResId(fieldResponse.name)

                                    val isEmpty = fieldValue.isBlank()

                                    // Blank fields are hidden unless the screen is in edit mode.
                                    val visible: Boolean =
                                        !isEmpty || isEditMode.value == true

                                    val label =
                                        translationProvider.translate(fieldResponse.name)

                                    // An unknown type name makes valueOf throw, and the field
                                    // falls back to TEXT.
                                    val type = try {
                                        FieldType.valueOf(fieldResponse.type)
                                    } catch (ex: Exception) {
                                        FieldType.TEXT
                                    }

                                    when (type) {
                                        FieldType.PHONE -> {
                                            // Accepts 10 to 20 characters of digits, spaces,
                                            // parentheses and hyphens after an optional plus: "+1
                                            // (555) 123-4567" passes, while "555-1234" is too
                                            // short and is neither collected nor used.
                                            if (fieldValue.isNotEmpty() &&
                                                Regex("^\\+?[0-9\\s\\(\\)-]{10,20}\$").matches(fieldValue)
                                            ) {
                                                // phoneNumbers accumulates across calls and only
                                                // skips exact duplicates.
                                                if (!phoneNumbers.contains(fieldValue))
                                                    phoneNumbers.add(fieldValue)

                                                // Writes the first valid phone field into the loaded
                                                // contact object itself when it has neither phone
                                                // nor mobile.
                                                if (it.phone.isNullOrEmpty() && it.mobile.isNullOrEmpty()) {
                                                    it.phone = fieldValue
                                                }
                                            }
                                        }

                                        else -> {}
                                    }

                                    add(
                                        DetailsInfo(
                                            key = fieldResponse.name,
                                            label = label,
                                            value = fieldValue,
                                            icon = fieldIconResId,
                                            type = type,
                                            visible = visible,
                                            immutable = fieldResponse.immutable ?: false,
                                            options = fieldResponse.options,
                                        )
                                    )
                                }
                            }
                    }

                    Section(
                        sectionResponse.name,
                        translationProvider.translate(sectionResponse.name),
                        details
                    )
                }
        } catch (ex: Exception) {
            // Any decoding or row-building failure is logged and yields no sections, so the method
            // never returns null.
            Logger3.error(ex)
            emptyList()
        }
    }


    // What the profile screen (ContactDetailsActivity) reads and sets
    val sharedPrefs: AppPreferences get() = sharedPrefsStorage
    val featureChecker: FeatureFlags get() = featureManager
    val historyStorage: AnalyticsTracker get() = mixpanelManager
    val contactLiveData get() = contact
    val menuStateLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    val avatarUrlLiveData = MutableLiveData<String>()
    val navigateToAvatarEvent = MutableLiveData<String>()
    val selectAvatarEvent = MutableLiveData<String>()
    val finishEvent = SingleEventLiveData<Unit>()
    val showConfirmationLiveData = MutableLiveData<Boolean>()
    /** The confirmation's check (the menu's second tap): the info tab saves the fields, then the images ([saveImages]). */
    val userClickLiveData = SingleEventLiveData<Boolean>()
    val userProfileLiveData = MutableLiveData<Boolean>()
    val followStateLiveData = MutableLiveData<Boolean>()

    /** The follow button's state, as the subscription coroutines set it. */
    val followState = MutableLiveData<FollowState>(FollowState.LOADING)

    /** The follow coroutines' signal that the state changed (followStateLiveData). */
    val followStateLive = FollowEvents(followStateLiveData)

    /** What the subscription calls go through (its api). */
    val subscription: ContactsInteractor get() = contactsInteractor
    val reportStateLiveData = MutableLiveData<Boolean>()

    /** Loads the contact from the server into the store, which the contact LiveData then shows. */
    fun launchLoad(): Job {
        return launch(apiDispatcher) {
            try {
                // A response without a body ends the load silently; the upserted row reaches the
                // screen through the contact LiveData, not through a return value.
                val response = contactsInteractor.api.getContact(contactId).body() ?: return@launch
                contactRepository.getContactDao().upsert(response.toContact())
            } catch (e: Exception) {
                // Errors are posted because this runs on the API dispatcher.
                errorLiveData.postValue(e.message)
            }
        }
    }

    // The avatar and cover images of the profile, as the edit sheets show and clear them
    val avatarLabel = MutableLiveData<String?>()
    val coverLabel = MutableLiveData<String?>()

    /** Follows the contact, or stops following it when the user already does (the follow button). */
    suspend fun toggleFollow(contactId: String) {
        // The follow direction is decided by the last value in followStateLiveData, and that value
        // changes only after a successful response; an unsuccessful response leaves it as it was.
        val userId = sharedPrefsStorage.userId
        val api = contactsInteractor.api
        try {
            if (followStateLiveData.value == true) {
                if (api.deleteSubscription(userId, contactId).isSuccessful) followStateLiveData.postValue(false)
            } else {
                val subscription = Subscription(null, contactId, contactId, "user", userId)
                if (api.addSubscription(userId, subscription).isSuccessful) followStateLiveData.postValue(true)
            }
        } catch (e: Exception) {
            errorLiveData.postValue(e.message)
        }
    }

    /**
     * Sends the avatar and the cover picked since the confirmation started (their copied files' paths, as the
     * picker's results set them) as the user's images, as AvatarUploadHandler and ProfileImageUpdater build
     * them, and ends the confirmation.
     */
    fun saveImages() {
        // The picked paths are read and cleared on the calling thread before launching, because
        // LiveData's value setter needs the main thread.
        val userId = sharedPrefsStorage.userId
        val avatar = navigateToAvatarEvent.value
        val cover = selectAvatarEvent.value
        // A pick is sent once: a later save sends only what is picked after this one.
        navigateToAvatarEvent.value = null
        // The removal list compares the cleared labels with the stored contact: for example, a
        // cleared avatar label while the contact still has an avatar adds "AVATAR".
        selectAvatarEvent.value = null
        // The images that the edit sheets removed (their labels cleared) while the contact has them.
        val removed = listOfNotNull(
            "AVATAR".takeIf { avatarLabel.value.isNullOrBlank() && !contact.value?.avatar.isNullOrBlank() },
            "COVER".takeIf { coverLabel.value.isNullOrBlank() && !contact.value?.cover.isNullOrBlank() },
        )
        // Removals run first, then the avatar and cover uploads, all under one try; the first
        // failure skips everything after it.
        launch(apiDispatcher) {
            try {
                for (type in removed) {
                    // The type goes out lowercased with a fixed locale, as "avatar" or "cover",
                    // and the call blocks this coroutine until the Rx response arrives.
                    val response = updateUserInteractor.api.deleteAvatarOrCover(userId, type.lowercase(Locale.US)).blockingGet()
                    // An unsuccessful response is turned into an exception so that it reaches the
                    // shared catch and is posted as an error.
                    if (!response.isSuccessful) throw HttpException(response)
                    // The stored image is cleared only after the server confirms the removal,
                    // keyed by the signed-in user's id rather than contactId.
                    if (type == "AVATAR") contactRepository.getContactDao().updateAvatar("", userId)
                    else contactRepository.getContactDao().updateCover("", userId)
                }
                if (!avatar.isNullOrBlank()) {
                    updateUserInteractor.upsert(userId, FileUpload("AVATARIMAGE", avatar, "", null, System.currentTimeMillis()), ImageResponse.AVATAR)
                }
                if (!cover.isNullOrBlank()) {
                    updateUserInteractor.upsert(userId, FileUpload("COVERIMAGE", cover, "", null, System.currentTimeMillis()), ImageResponse.COVER)
                }
            } catch (e: Exception) {
                errorLiveData.postValue(e.message)
            }
            // Runs whether or not the saves succeeded, so the confirmation always ends.
            showConfirmationLiveData.postValue(false)
        }
    }

    /** The own profile is editable; another user's only with the MANAGE_USER permission. */
    fun isEditable(): Boolean =
        contactUtils.isCurrentUser(contactId) || featureManager.storage.getGlobalPermissions().contains("MANAGE_USER")

    /**
     * PhoneNumberUtils returns null when it cannot format the number for the device's country, and
     * the raw input is shown instead.
     */
    fun formatPhoneNumber(phone: String): String =
        PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country) ?: phone

    /**
     * Argument keys; CONTACT_ID_ARG is the same key the saved state is read with.
     */
    companion object {
        const val CONTACT_TYPE_ARG = "contact"
        const val CONTACT_ID_ARG = "contactId"
    }
}
