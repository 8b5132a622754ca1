package time

/**
 * Module instance the singleton component is built with; the database and sync-marker bindings
 * (ids 16 and 20) are provided from it.
 */
class Clock
