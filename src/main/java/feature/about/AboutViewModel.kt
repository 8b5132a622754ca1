/*
 * Holds the about screen's dependencies and seven translated live labels, each built by the
 * inherited translateLive from a resource id. The constructor arguments are kept in m-prefixed
 * fields and exposed again through getter aliases, so several names return one object;
 * appPreferences and sharedPrefsStorage, for example, both return the preferences instance.
 */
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
    val mFeatureManager: FeatureFlags = featureManager
    val mSharedPrefsStorage: AppPreferences = sharedPrefsStorage
    val mFirebaseDataService: FirebaseDataService = firebaseDataService
    val mMixPanelDataService: AnalyticsTracker = mixpanelManager

    /**
     * The labels are created once, in field order, while the view model is being constructed.
     */
    val firstLabel = translateLive(2131952655)
    val secondLabel = translateLive(2131952628)
    val thirdLabel = translateLive(2131951665)
    val fourthLabel = translateLive(2131951664)
    val fifthLabel = translateLive(2131951663)
    val sixthLabel = translateLive(2131951660)
    val seventhLabel = translateLive(2131951666)

    // The members under the names that the about screen and its listeners read.
    val holder: FeatureFlags get() = mFeatureManager
    val appPreferences: AppPreferences get() = mSharedPrefsStorage
    val sharedPrefsStorage: AppPreferences get() = mSharedPrefsStorage
    val crashReporter: FirebaseDataService get() = mFirebaseDataService
    val tracker: AnalyticsTracker get() = mMixPanelDataService

    // The labels in the order that the screen's entries observe them.
    val visibilityOne get() = firstLabel
    /**
     * Despite their names, these aliases return the translated labels rather than flags or state,
     * e.g. crashReportEnabled is fourthLabel and versionState is seventhLabel, the same object on
     * every read.
     */
    val visibilityTwo get() = secondLabel
    val visibilityThree get() = thirdLabel
    val crashReportEnabled get() = fourthLabel
    val crashReportPref get() = fifthLabel
    val domainState get() = sixthLabel
    val versionState get() = seventhLabel
}
