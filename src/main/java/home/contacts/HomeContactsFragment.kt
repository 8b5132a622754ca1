package home.contacts

import app.di.ColleaguesPagerFactory
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.onboarding.HiltBaseFragment
import app.sync.ModelSyncer

/**
 * The contacts tab of the home screen (variant 16 of [HiltBaseFragment]: layout fragment_home_contacts,
 * members filled by its injector).
 */
class HomeContactsFragment : HiltBaseFragment(16) {

    lateinit var imageLoader: AvatarImageLoader
    lateinit var contactsHelper: ColleaguesPagerFactory
    lateinit var modelSyncer: ModelSyncer
    lateinit var featureManager: FeatureFlags

    /** Fetches the colleagues again from the server (the home screen's refresh on this tab). */
    suspend fun refreshContacts() {
        modelSyncer.syncContactsViaRest()
    }
}
