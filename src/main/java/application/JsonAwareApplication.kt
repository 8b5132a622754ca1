package application

import android.app.Application

/**
 * Base of the application class: the application that the singleton component
 * ([app.di.ServiceContainer]) is created for and whose fields it injects.
 */
abstract class JsonAwareApplication : Application()
