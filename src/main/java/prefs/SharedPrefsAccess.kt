package prefs

/**
 * Module instance the singleton component is built with.
 */
class SharedPrefsAccess
