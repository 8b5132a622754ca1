package application

import android.app.Application
import app.di.ServiceContainer
import com.quaranix.messenger.android.CoyoApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the application class (Hilt's application base): it creates the singleton component
 * ([app.di.ServiceContainer]) once, hands it to Hilt's component managers (the activities' and the
 * services' components are built from it) and injects the application's fields before its onCreate runs.
 */
abstract class JsonAwareApplication : Application(), GeneratedComponentManager<Any> {

    private var injected = false

    private val componentManager = ApplicationComponentManager(ComponentSupplier { ServiceContainer.create(this) })

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injection runs once, before the subclass's onCreate reads its injected fields.
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceContainer).injectCoyoApplication(this as CoyoApplication)
        }
        super.onCreate()
    }
}
