package app.scope

import dagger.hilt.android.components.ActivityComponent

/** The component of one activity (app.di.ScopedComponent), as Hilt's ActivityComponentManager hands it out. */
interface ScopeListener : ActivityComponent
