package strings

import android.content.res.Resources

/** A binding of the app's DI graph (ServiceContainerProvider id 113) that no screen reads yet. */
class ResourceProvider(val resources: Resources)
