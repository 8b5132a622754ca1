package app.scope

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The component of one activity (app.di.ScopedComponent), as Hilt's ActivityComponentManager hands it out; a generated
 * component, so that Hilt's EntryPoints takes it as it stands (the view-model factories, the fragment component builder).
 */
interface ScopeListener : ActivityComponent, GeneratedComponent
