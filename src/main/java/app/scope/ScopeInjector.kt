package app.scope

import dagger.hilt.android.internal.managers.ActivityComponentManager

/** The activity-retained component as Hilt's ActivityComponentManager builds each activity's component from it. */
interface ScopeInjector : ActivityComponentManager.ActivityComponentBuilderEntryPoint
