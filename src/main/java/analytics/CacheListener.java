package analytics;

import androidx.lifecycle.LiveData;

/** The app's translations of its string resources (TranslationRepository), as the screens read them. @noinspection unused*/
public interface CacheListener {
    /** The string resource [id] in the domain's translation, formatted with [formatArgs]. */
    String getString(int id, Object... formatArgs);

    /** The same as getString, under the short name. */
    String get(int id, Object... formatArgs);

    /** getString as LiveData that follows translation updates. */
    LiveData<String> observeString(int id, Object... formatArgs);
}
