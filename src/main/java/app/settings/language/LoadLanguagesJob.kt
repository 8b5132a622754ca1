/*
 * Fetches the languages from the API, marks the one equal to the stored content language as
 * selected, fills in each translated name and posts the list; exceptions go to the error handler.
 */
package app.settings.language

import java.util.Locale

class LoadLanguagesJob(private val viewModel: LanguageViewModel) {

    suspend fun run() {
        try {
            val languages = viewModel.settingsRepository.api.getLanguages().body()
            languages?.forEach { language ->
                language.selected = (language.language == viewModel.sharedPrefsStorage.getContentLanguage())
                // For example, "EN" looks up the string resource language_en; Locale.ROOT keeps
                // the lowercasing independent of the device locale.
                language.displayedLanguageText = viewModel.translate("language_" + language.language.lowercase(Locale.ROOT))
            }
            viewModel.languagesLiveData.postValue(languages)
        } catch (t: Exception) {
            viewModel.errorHandler.handleError(t)
        }
    }

}
