package text

/**
 * Module instance the singleton component is built with; the network bindings of
 * [app.di2.ServiceModule] (interceptors, http clients, onboarding api) are provided from it.
 */
class ResultFactory
