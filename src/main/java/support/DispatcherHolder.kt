package support

/**
 * Module instance the singleton component is built with.
 */
class DispatcherHolder
