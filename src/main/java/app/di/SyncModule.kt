package app.di

import app.chat.ui.Callback
import app.chat.ui.ContentMarker
import app.chat.ui.Marker
import app.chat.ui.Placeholder
import com.quaranix.messenger.android.views.TimelineHeaderViewInjector
import dagger.hilt.android.components.ViewComponent
import ui.AttachmentDocsInjector

/**
 * The component of a Hilt view (Hilt's ViewComponent, built by [ViewScopeBuilder]) as the custom views inject from
 * it: each view's injector type, and the application's singleton graph.
 */
interface SyncModule : ViewComponent, Callback, Placeholder, Marker, ContentMarker, AttachmentDocsInjector,
    TimelineHeaderViewInjector {
    val appComponent: ServiceContainer
}
