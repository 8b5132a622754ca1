package hierarchy

/**
 * Marks a component that child components (activity-retained, activity, fragment) are created
 * from and keep as their parent.
 */
interface ParentHolder
