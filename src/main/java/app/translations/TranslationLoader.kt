/*
 * Supplies display labels for profile field keys, using bundled string resources as a fallback and
 * server translations layered on top. Construction first publishes the bundled labels under
 * several key spellings. It then requests translations for the device language from a URL built
 * from the stored API context and backend version. When the reply arrives, it posts the bundled
 * map merged with the server entries. translate reads whichever map is current and returns the key
 * itself when no entry exists.
 */
package app.translations

import android.content.res.Resources
import app.chat.AppPreferences
import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import java.util.Locale
import retrofit2.Response

class TranslationLoader(
    private val coyoApiInterface: CoyoApiInterface,
    sharedPrefsStorage: AppPreferences,
    resources: Resources,
) {

    /**
     * Bundled labels keyed by profile field name; "email" and "mail" share one label.
     */
    private val translations = mapOf(
        "company" to resources.getString(R.string.connected_status_workplace),
        "about" to resources.getString(R.string.user_card_bio_label),
        "status" to resources.getString(R.string.user_card_status_label),
        "phone" to resources.getString(R.string.user_card_phone_label),
        "location" to resources.getString(R.string.user_card_location_label),
        "birthday" to resources.getString(R.string.user_card_birthday_label),
        "website" to resources.getString(R.string.user_card_website_label),
        "languages" to resources.getString(R.string.user_card_languages_label),
        "homeTown" to resources.getString(R.string.user_card_hometown_label),
        "skype" to resources.getString(R.string.user_card_skype_label),
        "xing" to resources.getString(R.string.user_card_xing_label),
        "linkedin" to resources.getString(R.string.user_card_linkedin_label),
        "twitter" to resources.getString(R.string.user_card_twitter_label),
        "facebook" to resources.getString(R.string.user_card_facebook_label),
        "office" to resources.getString(R.string.user_card_office_label),
        "education" to resources.getString(R.string.user_card_category_training),
        "interests" to resources.getString(R.string.user_card_category_interests),
        "projects" to resources.getString(R.string.user_card_category_projects),
        "expertise" to resources.getString(R.string.user_card_category_expertise),
        "jobTitle" to resources.getString(R.string.user_card_category_jobtitle),
        "department" to resources.getString(R.string.user_card_category_department),
        "email" to resources.getString(R.string.user_card_email_label),
        "mail" to resources.getString(R.string.user_card_email_label),
        "mobile" to resources.getString(R.string.user_card_mobile_label),
        "basicInformation" to resources.getString(
            R.string.user_card_category_basic_information
        ),
        "work" to resources.getString(R.string.user_card_category_work),
        "contact" to resources.getString(R.string.user_card_category_contact),
        "room" to resources.getString(R.string.user_card_room_label),
        "haiilo_pronouns" to resources.getString(R.string.user_card_category_pronouns)
    )

    /**
     * Set synchronously in init, then replaced through postValue when the server reply arrives.
     */
    val translationsLiveData: MutableLiveData<Map<String, String>> = MutableLiveData()

    /**
     * Example: an unknown key such as "foo" comes back as "foo".
     */
    fun translate(key: String): String {
        val map = translationsLiveData.value
        return map?.get(key) ?: key
    }

    init {
        // Uses setValue, so the constructor must run on the main thread; bundled labels are usable
        // before any network reply.
        translationsLiveData.value = buildKeyVariants()

        val apiContext = sharedPrefsStorage.getApiContext()
        val bVersion: BackendVersion? = sharedPrefsStorage.getBackendVersion()
        // Backend major version 26 or above uses the "i18n/overrides" path; a missing or older
        // version uses "languages".
        val apiVersion: String = if (bVersion != null && bVersion.major >= 26) {
            "i18n/overrides"
        } else {
            "languages"
        }
        val lang = Locale.getDefault().language
        val bVersion1: BackendVersion? = sharedPrefsStorage.getBackendVersion()
        // The same version check picks the code's case: for English, 26+ gives "en" and older
        // gives "EN".
        val languageCode: String = if (bVersion1 != null && bVersion1.major >= 26) {
            lang.lowercase(Locale.US)
        } else {
            lang.uppercase(Locale.US)
        }
        // Example: context "api", version 26 and English give
        // "/api/i18n/overrides/public/en/translations".
        val urlFormat = String.format(
            "/%s/%s/public/%s/translations", apiContext, apiVersion, languageCode)
        // Server entries overwrite bundled ones only under the exact key spelling sent; the
        // uppercase variants keep the bundled label unless also sent.
        val translationsFlowable = coyoApiInterface.getTranslations(urlFormat)
        // The request runs on the API's scheduler; when it fails the bundled variants published
        // above remain in use.
        translationsFlowable.map { input -> mapToHashMap(input) }
            .map { data: Map<String, String> ->
                buildKeyVariants().apply { putAll(data) }
            }
            .subscribe({ translationsLiveData.postValue(it) }, { })
    }

    private fun mapToHashMap(input: Response<List<TranslationResponse>>): Map<String, String> {
        // A null body gives an empty map, and for duplicate keys the last entry wins.
        return input.body().orEmpty().associate { it.key.orEmpty() to it.translation }
    }

    /**
     * Make several variants of a key for the translation, e.g. #value
     * - #value
     * - USER.#value
     * - USER.VALUES.#value
     * - MODULE.PROFILE.GROUP.#value
     */
    private fun buildKeyVariants(): LinkedHashMap<String, String> {
        // Returned as a mutable LinkedHashMap so the caller can putAll server entries into it.
        val map: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
        for (key in translations.keys) {
            map[key] = translations[key] ?: ""
            // Example: "homeTown" also yields "USER.HOMETOWN", "USER.VALUES.HOMETOWN" and
            // "MODULE.PROFILE.GROUP.HOMETOWN"; only the bare key keeps its case.
            map["USER.${key}".uppercase(Locale.US)] = translations[key] ?: ""
            map["USER.VALUES.${key}".uppercase(Locale.US)] = translations[key] ?: ""
            map["MODULE.PROFILE.GROUP.${key}".uppercase(Locale.US)] = translations[key] ?: ""
        }
        return map
    }
}
