package app.di

/**
 * Marks the singleton component as an injector of the application class.
 */
interface EmitContinuation
