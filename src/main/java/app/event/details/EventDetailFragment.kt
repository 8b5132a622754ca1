/*
 * Reads the serialized Event from the fragment's arguments and shows it as a padded column of
 * Compose text: name, date range, then place and description when present. The injected image
 * loader and URL resolver are not read by this view.
 */
package app.event.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.lifecycle2.UrlResolver
import app.model2.Event
import app.onboarding.HiltBaseFragment
import coil.ImageLoader
import javax.inject.Inject

/**
 * The info tab of the event screen: the event that the tab adapter hands over ("event_details"), with
 * its time, place and description.
 */
class EventDetailFragment : HiltBaseFragment(14) {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var urlResolver: UrlResolver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if no arguments were set, and the cast fails if the key is
        // absent or holds another type.
        val event = requireArguments().getSerializable("event_details") as Event
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.padding(16.dp)) {
                    // Falls back to displayName, and to an empty string when both are null.
                    Text(event.name ?: event.displayName.orEmpty())
                    // If formatting the range throws, the raw start date is shown instead.
                    Text(runCatching { event.formatDateRange() }.getOrDefault(event.startDate))
                    // A null or blank place or description adds no row.
                    event.place?.takeIf { it.isNotBlank() }?.let { Text(it) }
                    event.description?.takeIf { it.isNotBlank() }?.let { Text(it) }
                }
            }
        }
    }
}
