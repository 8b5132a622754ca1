package lifecycle

/**
 * Marks a component that hands out the builder of the service component.
 */
interface ShutdownHook
