package mentions

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.di.ScopedComponent
import app.model2.Contact
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * The colleagues that a text of [activity] can mention: the active stored contacts whose first,
 * last or display name starts with the typed word.
 */
class AutoCompleter(private val activity: ComponentActivity) {
    private val contacts by lazy {
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ScopedComponent
        (component.parent.database.get() as CoyoDatabase).contactDao3()
    }

    /** Hands the first five colleagues matching [prefix] to [onResult], on the main thread. */
    fun suggest(prefix: String, onResult: (List<Contact>) -> Unit) {
        activity.lifecycleScope.launch { onResult(contacts.findByNamePrefix(prefix, 5)) }
    }
}
