package componenthost

import dagger.hilt.internal.GeneratedComponentManager

/** What the Hilt entry points (activities, fragments, views) and the Application implement: Hilt's component manager over any component. */
interface GeneratedComponentHost : GeneratedComponentManager<Any>
