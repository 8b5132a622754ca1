package app.scope

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The component of one activity (app.di.ScopedComponent), as Hilt's ActivityComponentManager hands it out; Hilt's
 * EntryPoints take their entry points (fragment and view component builders) from it as a generated component.
 */
interface ScopeListener : ActivityComponent, GeneratedComponent
