package hierarchy

import dagger.hilt.internal.GeneratedComponent

/**
 * Marks a component that child components (activity-retained, activity, fragment) are created
 * from and keep as their parent; Hilt's EntryPoints take such a component as a generated one.
 */
interface ParentHolder : GeneratedComponent
