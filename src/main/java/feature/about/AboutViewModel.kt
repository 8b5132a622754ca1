package feature.about

import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.json.FirebaseDataService
import app.lifecycle2.AnalyticsTracker
import analytics.TranslationRepository

class AboutViewModel(featureManager: FeatureFlags, sharedPrefsStorage: AppPreferences,
                     firebaseDataService: FirebaseDataService, mixpanelManager:
                              AnalyticsTracker, translationsRepository: TranslationRepository
    ): TranslatedViewModel(translationsRepository) {
    /**
     * The constructor arguments are exposed unchanged as public properties.
     */
    val mFeatureManager: FeatureFlags = featureManager
    val mSharedPrefsStorage: AppPreferences = sharedPrefsStorage
    val mFirebaseDataService: FirebaseDataService = firebaseDataService
    val mMixPanelDataService: AnalyticsTracker = mixpanelManager

    /**
     * Each label comes from translateLive with its own string id, so the seven labels are
     * independent values.
     */
    val firstLabel = translateLive(2131952655)
    val secondLabel = translateLive(2131952628)
    val thirdLabel = translateLive(2131951665)
    val fourthLabel = translateLive(2131951664)
    val fifthLabel = translateLive(2131951663)
    val sixthLabel = translateLive(2131951660)
    val seventhLabel = translateLive(2131951666)
}
